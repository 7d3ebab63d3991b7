/*
 * Reads an element's content after its start tag, up to and including the closing tag's '>'. Text
 * collects in sb and is flushed into text at each '<'. Child elements are parsed recursively and
 * appended to children. Declarations and comments are dropped.
 */
package com.ralrovio.xml

fun XmlParsingContext.parseBody() {
    skipWhitespace()
    while (hasNext()) {
        if (c == '<') {
            if (sb.isNotEmpty()) {
                // Text split by child elements is joined. For example, "<a>x<b/>y</a>" gives text
                // "xy".
                text = text?.plus(sb.getAndClear()) ?: sb.getAndClear()
            }
            val nextChar = peekNextNonWhitespaceC()
            if (nextChar == '/') {
                // Stop parsing and return as we found the closing tag
                skipUntil { it == '>' }
                // This leaves `c` on the closing '>' so that parseNextElement can step past it.
                return
            } else if (nextChar == '!' || nextChar == '?') {
                // XML declaration or comment is dropped.
                skipDeclarationOrComment()
            } else {
                // really new xml element
                val name = this.name
                // parseNextElement builds the child from these same shared fields. They are saved
                // and cleared so the child does not inherit the parent's attributes, children or
                // text.
                val attr = this.attributes
                val children = this.children
                val txt = this.text
                this.name = null
                this.attributes = null
                this.children = null
                this.text = null
                val newElement = parseNextElement()
                // Restore the parent's fields before attaching the child.
                this.name = name
                this.attributes = attr
                this.children = children
                this.text = txt
                if (this.children == null) {
                    this.children = mutableListOf()
                }
                this.children!!.add(newElement)
            }
        } else {
            // Leading whitespace is dropped because sb is still empty, but inner and trailing
            // whitespace is kept. For example, "<a>hi </a>" gives "hi ".
            if (!c.isWhitespace() || sb.isNotEmpty()) {
                sb.append(c)
            }
            next()
        }
    }
}
