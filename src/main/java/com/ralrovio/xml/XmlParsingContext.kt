/*
 * Keeps the cursor for a character-by-character XML parser: index i and current character c move
 * together, while the other fields hold partial parse state. Callers should check hasNext before
 * next.
 */
package com.ralrovio.xml

class XmlParsingContext(
    val xml: String,
    var i: Int = 0,
    val sb: StringBuilder = StringBuilder(),
    var name: String? = null,
    var text: String? = null,
    var attributes: MutableList<Pair<String, String?>>? = null,
    var children: MutableList<XmlElement>? = null,
    var attributeName: String? = null
) {
    /**
     * Always equals xml[i]; only init and next set it.
     */
    var c: Char
        private set

    init {
        // Skip leading whitespace so parsing starts at the first meaningful character
        val l = xml.length
        while (i < l && xml[i].isWhitespace()) {
            i++
        }
        // Empty or all-whitespace input throws.
        if (i >= l) {
            throw XmlFormatException("Invalid xml: '$xml'")
        }

        c = xml[i]
    }

    fun hasNext(): Boolean {
        return i + 1 < xml.length
    }

    /**
     * Without a prior hasNext check, this can index past the end.
     */
    fun next() {
        i++
        c = xml[i]
    }

    /**
     * Reads ahead without moving i; returns null when only whitespace follows.
     */
    fun peekNextNonWhitespaceC(): Char? {
        var j = i + 1
        val l = xml.length
        while (j < l) {
            val peekC = xml[j]
            if (!peekC.isWhitespace()) {
                return peekC
            }

            j++
        }

        return null
    }
}
