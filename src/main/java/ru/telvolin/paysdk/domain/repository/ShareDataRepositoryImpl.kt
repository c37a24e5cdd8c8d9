/*
 * Keeps shared payment state in memory. addSharedData replaces the whole SharedData object, and
 * setError and cleanError set or clear a single nullable error. sessionId is not stored but
 * recomputed on every read from whatever scenario the current SharedData holds.
 */
package ru.telvolin.paysdk.domain.repository

import ru.telvolin.paysdk.presentation.model.MTSPayInitOptions
import ru.telvolin.paysdk.presentation.model.internal.SharedData
import ru.telvolin.paysdkcore.domain.model.ErrorDomainModel
import ru.telvolin.paysdkcore.domain.model.info.PaymentScenarioType

internal class ShareDataRepositoryImpl(
    override val initOptions: MTSPayInitOptions
) : ShareDataRepository {

    /**
     * Only addSharedData reassigns this, since the setter is private; outside code can read it but
     * not swap it.
     */
    override var sharedData: SharedData = SharedData()
        private set

    private var errorDomainModel: ErrorDomainModel? = null

    override fun addSharedData(sharedData: SharedData) {
        this.sharedData = sharedData
    }

    override fun setError(errorDomainModel: ErrorDomainModel) {
        this.errorDomainModel = errorDomainModel
    }

    override fun cleanError() {
        errorDomainModel = null
    }

    override val error: ErrorDomainModel?
        get() = errorDomainModel

    override val sessionId: String
        get() =
            when (sharedData.scenarioType ?: return "") {
                PaymentScenarioType.REFILL -> sharedData.simpleRefillInit?.sessionId
                PaymentScenarioType.PAYMENT,
                PaymentScenarioType.PAYMENT_TOKEN_CREATE,
                PaymentScenarioType.SUBSCRIPTION_CREATE,
                PaymentScenarioType.SUBSCRIPTION_CREATE_DELAYED,
                PaymentScenarioType.SUBSCRIPTION_RECOVERY,
                PaymentScenarioType.SUBSCRIPTION_PAYMENT_TOOL_UPDATE ->
                    initOptions.sessionOptions?.sessionId
                PaymentScenarioType.UNKNOWN -> ""
            }.orEmpty()
}
