/*
 * Singleton absent value: destructuring or toNullable yields null, and printing gives "None".
 */
package ru.telvolin.cashback_sdk.domain.model.optional

internal object None : Optional<Nothing>() {
    override fun toString(): String = "None"

    override fun component1(): Nothing? = null

    override fun toNullable(): Nothing? = null
}
