package ru.telvolin.sso.internal

/**
 * The ordinal is the value of the ssoShowBySecondary attribute: what the avatar shows without a picture.
 */
enum class AvatarShowMode {
    GENDER,
    TEXT
}
