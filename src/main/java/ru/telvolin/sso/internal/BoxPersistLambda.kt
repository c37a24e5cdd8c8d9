/*
 * Holds an SdkSsoImpl and a list so that a later invoke() can pass both to
 * SdkSsoImpl.showAccountsDialog.
 */
package ru.telvolin.sso.internal

import ru.telvolin.sso.ssobox.SdkSsoImpl

class BoxPersistLambda(
    private val box: SdkSsoImpl,
    private val items: List<*>,
) {
    fun invoke() {
        SdkSsoImpl.showAccountsDialog(box, items)
    }
}
