/*
 * Immutable dialog snapshot whose toString prints the label Dialog, not its class name.
 */
package ru.telvolin.support_chat

public data class Dialog2(
    val id: String,
    val startAt: Long,
    val isValuated: Boolean,
    val isClosed: Boolean,
    val operator: Operator?
) {
    override fun toString(): String =
        "Dialog(id=$id, startAt=$startAt, isValuated=$isValuated, isClosed=$isClosed, operator=$operator)"
}
