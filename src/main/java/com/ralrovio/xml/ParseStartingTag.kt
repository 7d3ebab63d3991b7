/*
 * Reads a start tag from its '<', skipping any leading declarations or comments. The name goes
 * into `name` and attribute pairs into `attributes`. It returns true for a self-closing tag, so
 * the caller skips the body. Otherwise it returns false after stepping past '>'.
 */
package com.ralrovio.xml

fun XmlParsingContext.parseStartingTag(): Boolean {
    if (c != '<') {
        throw RuntimeException("Must be called at the beginning of a tag. Expected '<' as first character.")
    }

    while (true) {
        next()
        skipWhitespace()
        // After skipping up to the next '<', `continue` runs next() again, so the check repeats on
        // the following tag.
        if (c == '?' || c == '!') {
            // XML declaration or comment so just skip to next opening tag if present.
            skipUntil { it == '<' }
            continue
        }
        break
    }

    collectElementName()
    collectElementAttributes()

    // A '/' followed by '>' (whitespace allowed between) marks a self-closing tag. `c` stays on
    // '>' for parseNextElement to step past.
    if (c == '/') {
        next()
        skipWhitespace()
        if (c == '>') {
            return true
        }
    }

    // Steps onto the first content character so parseBody starts there.
    if (c == '>' && hasNext()) {
        next()

    }

    return false
}

private fun XmlParsingContext.collectElementName() {
    skipWhitespace()
    while (isElementNameChar(c)) {
        sb.append(c)
        next()
    }
    name = sb.getAndClear()
}

private fun XmlParsingContext.collectElementAttributes() {
    // Skips whitespace and any other character until an attribute name character, '/' or '>'
    // appears.
    while (hasNext() && !(isAttributeNameChar(c) || c == '/' || c == '>')) next()
    while (c != '\\' && c != '/' && c != '>') {
        if (!hasNext()) {
            throw XmlFormatException("Unexpected end of input in the tag '$name'")
        }
        //next attribute found
        var attributeValue: String? = null
        while (isAttributeNameChar(c)) {
            sb.append(c)
            next()
        }

        val attributeName = sb.getAndClear()

        skipWhitespace()

        // An attribute without '=' gets a null value. For example, "<input disabled>" gives
        // Pair("disabled", null).
        if (c == '=') {
            next()
            skipWhitespace()
            if (c == '"' || c == '\'') {
                val attrEnd = c
                next()

                // There is no escaping, so the value runs to the matching quote. For example,
                // a='x"y' gives x"y.
                while (c != attrEnd) {
                    sb.append(c)
                    next()
                }
                attributeValue = sb.getAndClear()
            } else {
                throw XmlFormatException("Expected a '\"' or '\\'' after '=' for attribute value, but found '$c'")
            }
        }

        if (attributes == null) {
            attributes = mutableListOf()
        }

        // Duplicate attribute names are all kept, in source order.
        attributes!!.add(Pair(attributeName, attributeValue))

        while (hasNext() && !(isAttributeNameChar(c) || c == '/' || c == '>')) next()
    }
}

private fun isElementNameChar(ch: Char): Boolean {
    return ch == '_' || ch == '-' || ch == '.' || ch in 'a'..'z' || ch in 'A'..'Z' || ch in '0'..'9'
}

/**
 * Uses the same character set as isElementNameChar.
 */
private fun isAttributeNameChar(ch: Char): Boolean {
    return ch == '_' || ch == '-' || ch == '.' || ch in 'a'..'z' || ch in 'A'..'Z' || ch in '0'..'9'
}
