/*
 * Lists the screen's states: initial, in progress, a payment with its URI and bank app, or an
 * error whose description may be null.
 */
package ru.telvolin.push.nspk.presentation

import ru.telvolin.push.nspk.domain.BankAppInfo

internal sealed class NspkState {
    object Init : NspkState()

    object InProgress : NspkState()

    class Payment(
        val uri: String,
        val appInfo: BankAppInfo
    ) : NspkState()

    class Error(val description: String?) : NspkState()
}
