package ru.telvolin.profile.view.premium

/**
 * Детальная информация о подключении сервиса.
 *
 * @param icon ссылка на логотип сервиса
 * @param title заголовок
 * @param description описание
 */
data class MtsProfilePremiumDetailInfo(
    val icon: String?,
    val title: String,
    val description: String
)
