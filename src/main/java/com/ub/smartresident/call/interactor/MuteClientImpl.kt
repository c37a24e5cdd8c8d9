/*
 * Provides the injectable client mute action, and invoking it returns with no side effect for
 * either flag.
 */
package com.ub.smartresident.call.interactor

import android.content.Context
import javax.inject.Inject

class MuteClientImpl @Inject constructor(
    private val context: Context
) : MuteClient {

    override suspend fun invoke(mute: Boolean) {
    }
}
