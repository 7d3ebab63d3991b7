/*
 * Parses one element from its '<' and returns it as an XmlElement built from the context fields.
 */
package com.ralrovio.xml

fun XmlParsingContext.parseNextElement(): XmlElement {
    if (c != '<') {
        throw RuntimeException("Invalid XML: ${xml.substring(i)}")
    }

    val isElementFinished = parseStartingTag()

    if (!isElementFinished) {
        parseBody()
    }

    // Steps past the '>' of the closing or self-closing tag.
    if (hasNext()) {
        next()
    }

    // A null attributes or children field becomes an empty list.
    return XmlElement(name!!, attributes ?: emptyList(), children ?: emptyList(), text)
}
