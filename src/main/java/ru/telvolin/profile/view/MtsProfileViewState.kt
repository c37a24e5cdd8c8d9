package ru.telvolin.profile.view

import ru.telvolin.profile.data.model.PremiumInfo

/**
 * ui модель виджетов, отдаем моделью данных вью
 * @param user основное состояние для отрисовки виджета, может быть null (внутренне состояние по умолчанию)
 * @param premiumInfo информация для отображения блока MTS Premium
 * @param error ошибка загрузки профиля
 * @param isProfileFetching флаг загрузки данных
 * @param isPremiumFetching флаг загрузки информации по Premium
 */
internal data class MtsProfileViewState internal constructor(
    val user: ProfileUserUi? = null,
    val premiumInfo: PremiumInfo? = null,
    val error: Throwable? = null,
    val isProfileFetching: Boolean = true,
    val isPremiumFetching: Boolean = true,
)
