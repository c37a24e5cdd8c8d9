/*
 * Holds the uri and name of a rejected attachment; toString prints the uri through FileUri.
 */
package ru.telvolin.support_chat

data class UnsupportedFileType(
    val uri: String,
    val fileName: String
) : BaseFlowSource() {

    override fun toString(): String = "UnsupportedType(uri=${FileUri(uri)}, fileName=$fileName)"
}
