package ru.telvolin.profile.data.api

import ru.telvolin.profile.data.api.model.premium.PremiumResponse

/** Premium subscription API of the profile backend. */
internal interface PremiumApi {
    fun getInfo(currentApp: String): kotlin.Result<PremiumResponse>
}
