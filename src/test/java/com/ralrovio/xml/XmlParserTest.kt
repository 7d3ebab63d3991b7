/*
 * Checks XmlParser against small inline documents by comparing the root list it returns with
 * expected XmlElement trees, which relies on XmlElement equality by value. Each test covers one
 * behaviour: text, attributes, skipped markup, several roots, trailing whitespace, rejected input
 * and the printed form.
 */
package com.ralrovio.xml

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertTrue

class XmlParserTest {
    private fun parse(xml: String) = XmlParser.parse(xml).children

    @Test
    fun parsesNestedElementsAndText() {
        // Text around a child is joined, so x and y become xy, while the leading newline and
        // indent are left out.
        assertEquals(
            listOf(XmlElement("a", children = listOf(XmlElement("b"), XmlElement("c", text = "z")), text = "xy")),
            parse("<a>\n  x<b/>y<c>z</c></a>")
        )
    }

    @Test
    fun keepsAttributesInOrder() {
        // Duplicate k is kept twice, a bare flag gets a null value, and either quote kind can hold
        // the other.
        assertEquals(
            listOf(XmlElement("a", listOf("k" to "say 'hi'", "q" to "a \"b\"", "flag" to null, "k" to "2"))),
            parse("<a k=\"say 'hi'\" q='a \"b\"' flag k=\"2\"/>")
        )
    }

    @Test
    fun dropsDeclarationAndComments() {
        assertEquals(listOf(XmlElement("a")), parse("<?xml version=\"1.0\"?>\n<!-- c -->\n<a/>"))
        assertEquals(
            listOf(XmlElement("a", children = listOf(XmlElement("b"))), XmlElement("c")),
            parse("<a><b/><!-- note --></a><c><!-- c --></c><!-- end -->")
        )
        // A comment containing > or a tag is skipped whole rather than ending early or producing
        // an element.
        assertEquals(listOf(XmlElement("a")), parse("<!-- <b/> --><a><!-- x > <c/> --></a>"))
    }

    @Test
    fun parsesSeveralRootsEachWithItsOwnContent() {
        assertEquals(
            listOf(XmlElement("a", listOf("x" to "1"), text = "t"), XmlElement("b", listOf("y" to "2")), XmlElement("c")),
            parse("<a x=\"1\">t</a><b y=\"2\"/><c/>")
        )
    }

    @Test
    fun ignoresTrailingWhitespace() {
        assertEquals(listOf(XmlElement("a", text = "x")), parse("<a>x</a>\r\n\n"))
    }

    @Test
    fun refusesMalformedInput() {
        assertFailsWith<XmlFormatException> { parse("") }
        assertFailsWith<XmlFormatException> { parse(" \n ") }
        assertFailsWith<XmlFormatException> { parse("<a x=1/>") }
        assertFailsWith<XmlFormatException> { parse("<a x=\"1\" ") }
        // Bare text and text after the last root both fail with a message starting Invalid XML.
        assertTrue(assertFailsWith<RuntimeException> { parse("hello") }.message!!.startsWith("Invalid XML"))
        assertTrue(assertFailsWith<RuntimeException> { parse("<a/>\n\nhello") }.message!!.startsWith("Invalid XML"))
    }

    @Test
    fun toStringLeavesOutEmptyParts() {
        assertEquals("XmlElement(name='a')", XmlElement("a").toString())
        assertEquals(
            "XmlElement(name='a', attributes=[(k, v)], text=t, children=[XmlElement(name='b')])",
            parse("<a k=\"v\">t<b/></a>").single().toString()
        )
    }
}
