package com.ub.smartresident.call.ui

/**
 * Request code that ties a permission result back to this audio request.
 */
const val MY_PERMISSIONS_REQUEST_RECORD_AUDIO = 1

private const val TAG = "CallScreenActivity"
