package com.zentarix.sdk.network.service.v5.api

import okhttp3.Request

/**
 * Rewrites a request before it is sent, for example to authorize it.
 */
internal interface RequestAdapter {
    fun Request.adapt(): Request
}
