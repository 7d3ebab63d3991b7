package com.ralrovio.xml

/**
 * Thrown when the input is empty, '=' is not followed by a quote character, or the input ends
 * inside a start tag.
 */
class XmlFormatException(message: String) : RuntimeException(message) {
}
