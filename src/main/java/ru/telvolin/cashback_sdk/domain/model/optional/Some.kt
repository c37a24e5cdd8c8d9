package ru.telvolin.cashback_sdk.domain.model.optional

internal class Some<out T>(val value: T) : Optional<T>() {
    override fun toString(): String = "Some($value)"

    override fun component1(): T = value

    override fun toNullable(): T = value
}
