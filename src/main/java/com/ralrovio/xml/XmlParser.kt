package com.ralrovio.xml

object XmlParser {
    fun parse(xml: String): XmlDocument {
        val ctx = XmlParsingContext(xml)
        val rootElements = mutableListOf<XmlElement>()
        // Each pass reads one root element; several roots are allowed.
        while (ctx.hasNext()) {
            ctx.skipWhitespace()
            // Only whitespace is left after the last root element.
            if (ctx.c.isWhitespace()) break
            val nextChar = ctx.peekNextNonWhitespaceC()
            if (ctx.c == '<' && (nextChar == '!' || nextChar == '?')) {
                // XML declaration or comment is dropped.
                ctx.skipDeclarationOrComment()
                continue
            }
            // Each root starts from a clear context, as parseBody does for a child element.
            ctx.name = null
            ctx.attributes = null
            ctx.children = null
            ctx.text = null
            rootElements.add(ctx.parseNextElement())
        }
        return XmlDocument(rootElements)
    }
}
