/*
 * Fills each event with the active account's data and forwards it to up to two listeners. The
 * constructor listener is called directly, while the one from setListener is called through
 * UCKEEIMGPB.eyd3OXAZgV.
 */
package ru.telvolin.sso.metrica

import java.util.Locale
import ru.telvolin.sso.data.SSOAccount
import ru.telvolin.sso.usecases.m_2
import ru.telvolin.sso.utils.UCKEEIMGPB

class EventPublisher(
    private val localUserUseCase: m_2, // use case to get active account
    private val mtsEventListener: SSOEventListener?
) : SSOEventPublisher {
    private var listener: SSOEventListener? = null

    override fun onNewEvent(event: SSOEvent) {
        // With no local account, the user fields keep whatever values the event already had.
        localUserUseCase.getLocalAccount()?.let { mtsAccount ->
            val ssoAccount = SSOAccount(mtsAccount)
            event.userAuth = 1
            event.userId = ssoAccount.guid
            event.abonent = ssoAccount.operator
            // Locale.ROOT makes the lowercased type the same on every device locale, so a Turkish
            // locale does not turn "I" into a dotless i.
            event.numberType = ssoAccount.type.lowercase(Locale.ROOT)
            event.accountType = ssoAccount.type.lowercase(Locale.ROOT)
        }
        mtsEventListener?.onNewEvent(event)
        // The listener field is captured once here, so a setListener call made later does not
        // change which listener gets this event.
        listener?.let {
            UCKEEIMGPB.eyd3OXAZgV { it.onNewEvent(event) }
        }
    }

    override fun setListener(listener: SSOEventListener?) {
        this.listener = listener
    }
}
