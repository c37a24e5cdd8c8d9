/*
 * Thrown by the preference helpers when a value or requested class has no matching accessor.
 */
package ru.telvolin.push.utils.extensions

class TypeNotSupportedException(
    message: String = NOT_SUPPORTED_TYPE
) : Throwable(message) {

    companion object {
        const val NOT_SUPPORTED_TYPE = "Not supported type"
    }
}
