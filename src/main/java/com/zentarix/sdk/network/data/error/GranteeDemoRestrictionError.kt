package com.zentarix.sdk.network.data.error

/**
 * A demo account can't be a grantee.
 */
open class GranteeDemoRestrictionError(httpCode: Int, codeName: String, originMessage: String) :
    GenericError(httpCode, codeName, originMessage)
