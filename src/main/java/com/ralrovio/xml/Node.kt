/*
 * Declares Node, a sealed interface with no members that Element implements.
 */
package com.ralrovio.xml

sealed interface Node {

}
