package com.zentarix.sdk.network.data.error

/**
 * A user with these data already exists.
 */
open class UsersExistsError(httpCode: Int, codeName: String, originMessage: String) :
    GenericError(httpCode, codeName, originMessage)
