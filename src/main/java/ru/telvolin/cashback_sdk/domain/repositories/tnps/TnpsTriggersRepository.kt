/*
 * Declares synchronous calls keyed by msisdn that read and set a timer-trigger flag, plus
 * moreEntersThanIsNeeded, which also takes an enter count.
 */
package ru.telvolin.cashback_sdk.domain.repositories.tnps

internal interface TnpsTriggersRepository {

    fun getTimerTriggerAlreadyDone(msisdn: String): Boolean

    fun setTimerTriggerAlreadyDone(msisdn: String)

    fun moreEntersThanIsNeeded(enters: Int, msisdn: String): Boolean
}
