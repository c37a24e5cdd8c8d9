package com.zentarix.sdk.network.networkcall

import com.zentarix.sdk.network.data.error.NetworkError

/**
 * Class-stub, that indicates that the call
 * was canceled manually by the user
 * (by calling the [NetworkCall.cancel] function)
 */
class CallCanceledError : NetworkError() {
    /**
     * A canceled call has no HTTP response, so the code is 0.
     */
    override val httpCode = 0
    override val originMessage = "call was canceled"
    override val codeName = originMessage
}
