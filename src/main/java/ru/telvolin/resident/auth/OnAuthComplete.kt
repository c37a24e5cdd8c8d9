/*
 * Functional interface with a no-argument invoke, so callers pass a lambda.
 */
package ru.telvolin.resident.auth

fun interface OnAuthComplete {
    operator fun invoke()
}
