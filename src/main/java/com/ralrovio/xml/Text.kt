/*
 * Declares Text, an empty class with no members or supertype.
 */
package com.ralrovio.xml

class Text {

}
