/*
 * Declares Element, an empty class implementing the sealed Node interface.
 */
package com.ralrovio.xml

class Element : Node {
}
