/*
 * A data class for one parsed element. It holds the name, attribute pairs (the value is null when
 * there is no '='), child elements and the joined text.
 */
package com.ralrovio.xml

data class XmlElement(
    val name: String,
    val attributes: List<Pair<String, String?>> = listOf(),
    val children: List<XmlElement> = listOf(),
    val text: String? = null
) {
    /**
     * Leaves out empty attributes, null text and empty children. For example, XmlElement("a")
     * prints "XmlElement(name='a')".
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("XmlElement(name='$name'")
        if (attributes.isNotEmpty()) {
            sb.append(", attributes=$attributes")
        }
        if (text != null) {
            sb.append(", text=$text")
        }
        if (children.isNotEmpty()) {
            sb.append(", children=$children")
        }
        sb.append(")")
        return sb.toString()
    }
}
