package com.ralrovio.xml

object XmlParser {
    fun parse(xml: String): XmlDocument {
        val ctx = XmlParsingContext(xml)
        val rootElements = mutableListOf<XmlElement>()
        // Each pass reads one root element; several roots are allowed.
        while (ctx.hasNext()) {
            ctx.skipWhitespace()
            rootElements.add(ctx.parseNextElement())
        }
        return XmlDocument(rootElements)
    }
}
