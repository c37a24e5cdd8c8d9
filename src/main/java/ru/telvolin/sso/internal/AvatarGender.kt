package ru.telvolin.sso.internal

import androidx.annotation.StringRes
import ru.telvolin.sso.R

/**
 * The ordinal is the value of the ssoGender attribute, so NO_GENDER stays fourth.
 */
enum class AvatarGender(@StringRes val stringRes: Int) {
    MALE(R.string.avatar_default_value_male_description),
    FEMALE(R.string.avatar_default_value_female_description),
    BUSINESS(R.string.avatar_default_value_business_description),
    NO_GENDER(R.string.avatar_default_value_no_gender_description)
}
