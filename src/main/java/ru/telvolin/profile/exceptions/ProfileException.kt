package ru.telvolin.profile.exceptions

/**
 * Base of the profile SDK's own failures.
 */
open class ProfileException(
    message: String,
    cause: Throwable? = null
) : Exception(message, cause)
