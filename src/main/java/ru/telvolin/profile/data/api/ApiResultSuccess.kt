package ru.telvolin.profile.data.api

internal class ApiResultSuccess<out T>(
    val value: T
) : Result<T>() {

    override fun toString(): String = "[Result.Success] ($value)"
}
