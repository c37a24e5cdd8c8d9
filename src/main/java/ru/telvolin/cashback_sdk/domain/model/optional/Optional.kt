/*
 * Models a present or absent value: toOptional maps null to None and anything else to Some, and
 * toNullable unwraps it again.
 */
package ru.telvolin.cashback_sdk.domain.model.optional

internal sealed class Optional<out T> {

    abstract fun component1(): T?

    abstract fun toNullable(): T?

    companion object {
        @JvmStatic
        fun <T> toOptional(value: T?): Optional<T> = if (value == null) None else Some(value)
    }
}

internal fun <T> T?.toOptional(): Optional<T> = if (this == null) None else Some(this)
