/*
 * Holds a document's root elements in the order XmlParser added them.
 */
package com.ralrovio.xml

data class XmlDocument(
    val children: List<XmlElement>
)
