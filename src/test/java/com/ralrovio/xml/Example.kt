/*
 * Reads the file named by the first argument, parses it and prints each root element.
 */
package com.ralrovio.xml

import java.io.File

/**
 * Example: parses the XML file named by the first argument and prints each root element.
 */
fun main(args: Array<String>) {
    val document = XmlParser.parse(File(args[0]).readText())
    document.children.forEach { println(it) }
}
