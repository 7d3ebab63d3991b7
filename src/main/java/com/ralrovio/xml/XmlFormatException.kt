package com.ralrovio.xml

/**
 * Thrown when '=' is not followed by a quote character.
 */
class XmlFormatException(message: String) : RuntimeException(message) {
}
