package ru.telvolin.paysdk.domain.usecase

import io.reactivex.Single
import ru.telvolin.paysdkcore.domain.model.info.PaymentInfo

interface SessionInfoUseCase {

    fun getSessionInfo(sessionIdHeader: String, ssoTokenId: String?): Single<PaymentInfo>
}
