package ru.telvolin.profile.view

import ru.telvolin.profile.MtsProfile
import ru.telvolin.profile.data.model.PremiumInfo

/**
 * Конфиг для показа профиля.
 *
 * @param premiumInfo дополнительная информация для отображения блока с MTS Premium.
 * @param isPremiumVisible видимость виджета MTS premium
 * @param appId приложение, в котором показываем профиль
 */
internal class ProfileViewConfig(
    val premiumInfo: PremiumInfo,
    val isPremiumVisible: Boolean,
    val appId: MtsProfile.CurrentApp
)
