/*
 * Cursor helpers used by the parse functions. They skip whitespace, skip to a predicate match,
 * skip a declaration or comment, and collect characters through sb. The skip helpers stop on the
 * matching character or when hasNext() is false.
 */
package com.ralrovio.xml

/**
 * Returns the contents, then empties the builder so the next name or value starts fresh.
 */
fun StringBuilder.getAndClear(): String {
    val res = toString()
    clear()

    return res
}

fun Char.isXmlBreak(): Boolean {
    return isWhitespace() || this == '<' || this == '>'
}

fun XmlParsingContext.skipWhitespace() {
    while(hasNext()) {
        if (!c.isWhitespace()) break
        next()
    }
}

inline fun XmlParsingContext.skipUntil(predecate: (Char) -> Boolean) {
    while (hasNext()) {
        if (predecate(c)) break

        next()
    }
}

/**
 * Called on the '<' of an XML declaration or comment; moves past its end, which for a comment is
 * "-->".
 */
fun XmlParsingContext.skipDeclarationOrComment() {
    val isComment = xml.startsWith("<!--", i)
    // For a comment, only a '>' that ends "-->" stops the skip, so "<!-- a > b -->" is not cut at
    // the inner '>'.
    skipUntil { it == '>' && (!isComment || xml.startsWith("-->", i - 2)) }
    // Steps past the final '>'.
    if (hasNext()) next()
}

inline fun XmlParsingContext.collectStringUntil(predecate: (Char) -> Boolean): String {
    while (true) {
        if (predecate(c)) break
        else sb.append(c)

        next()
    }

    return sb.getAndClear()
}

inline fun XmlParsingContext.collectStringWhile(predecate: (Char) -> Boolean): String {
    while (true) {
        if (!predecate(c)) break
        else sb.append(c)

        next()
    }

    return sb.getAndClear()
}
