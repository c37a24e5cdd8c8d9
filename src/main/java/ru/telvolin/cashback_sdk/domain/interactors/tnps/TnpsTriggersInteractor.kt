/*
 * Forwards trigger checks keyed by msisdn to TnpsTriggersRepository. It covers an entry-count test
 * and a timer-done flag, which callers read with getTimerTriggerAlreadyDone and set with
 * setTimerTriggerAlreadyDone.
 */
package ru.telvolin.cashback_sdk.domain.interactors.tnps

import ru.telvolin.cashback_sdk.domain.repositories.tnps.TnpsTriggersRepository

internal class TnpsTriggersInteractor(private val tnpsTriggersRepository: TnpsTriggersRepository) {

    /**
     * The comparison is done in the repository; enters and msisdn are passed through unchanged.
     */
    fun moreEntersThanIsNeeded(enters: Int, msisdn: String): Boolean =
        tnpsTriggersRepository.moreEntersThanIsNeeded(enters, msisdn)

    fun getTimerTriggerAlreadyDone(msisdn: String): Boolean {
        return tnpsTriggersRepository.getTimerTriggerAlreadyDone(msisdn)
    }

    fun setTimerTriggerAlreadyDone(msisdn: String) {
        tnpsTriggersRepository.setTimerTriggerAlreadyDone(msisdn)
    }
}
