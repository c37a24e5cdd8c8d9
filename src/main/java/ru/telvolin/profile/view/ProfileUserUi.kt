package ru.telvolin.profile.view

/**
 * Модель пользователя для отображения.
 *
 * @param phoneNumber номер телефона пользователя.
 * @param email адрес эл. почты.
 * @param userName имя пользователя.
 * @param isPremium статус активности подписки MTS premium.
 * @param picture ссылка на аватар.
 */
internal data class ProfileUserUi(
    val phoneNumber: String,
    val email: String?,
    val userName: String,
    val isPremium: Boolean,
    val picture: String?
) {
    companion object {
        /**
         * Required text fields are empty strings and optional ones are null. This is the user
         * shown after a failed profile load.
         */
        val EMPTY = ProfileUserUi("", null, "", false, null)
    }
}
