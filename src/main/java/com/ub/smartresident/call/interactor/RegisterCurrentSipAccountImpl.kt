/*
 * Takes no dependencies, and its invoke completes immediately without doing any work.
 */
package com.ub.smartresident.call.interactor

import javax.inject.Inject

class RegisterCurrentSipAccountImpl @Inject constructor(
) : RegisterCurrentSipAccount {

    override suspend fun invoke() {
    }
}
