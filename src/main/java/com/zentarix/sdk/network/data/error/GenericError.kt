package com.zentarix.sdk.network.data.error

/**
 * An error the server answered with; subclasses tell known codes apart.
 */
open class GenericError(
    override val httpCode: Int,
    override val codeName: String,
    override val originMessage: String,
) : NetworkError()
