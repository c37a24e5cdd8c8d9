/*
 * Maps each avatar gender to a description string resource and, together with an AvatarSize, to a
 * placeholder drawable; an integer is turned back into an entry by its ordinal.
 */
package ru.telvolin.design.enums

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.telvolin.design.avatar.R

/**
 * Entry order is part of the contract, because valueOf(Int) matches on ordinal, so reordering
 * entries changes which gender a stored integer selects.
 */
enum class AvatarGender(@StringRes val avatarDescription: Int) {
    MALE(
        avatarDescription = R.string.avatar_default_value_male_description
    ),
    FEMALE(
        avatarDescription = R.string.avatar_default_value_female_description
    ),
    BUSINESS(
        avatarDescription = R.string.avatar_default_value_business_description
    ),
    NO_GENDER(
        avatarDescription = R.string.avatar_default_value_no_gender_description
    );

    /**
     * Builds a Pair of this gender and the requested size and matches it against every combination
     * by Pair equality; for example FEMALE with LARGE gives the female large drawable, and
     * NO_GENDER uses the unknown set.
     */
    @DrawableRes
    fun getAvatarPlaceholder(size: AvatarSize): Int {
        val pair = Pair(this, size)
        // All twenty combinations are listed, but a when over a Pair is never exhaustive to the
        // compiler, so the else branch is required; it is reached only if an entry is added to
        // either enum without a branch.
        return when (pair) {
            Pair(MALE, AvatarSize.EXTRA_SMALL) -> R.drawable.ic_avatar_gender_male_extra_small
            Pair(MALE, AvatarSize.SMALL) -> R.drawable.ic_avatar_gender_male_small
            Pair(MALE, AvatarSize.MEDIUM) -> R.drawable.ic_avatar_gender_male_medium
            Pair(MALE, AvatarSize.LARGE) -> R.drawable.ic_avatar_gender_male_large
            Pair(
                MALE,
                AvatarSize.EXTRA_LARGE
            ) -> R.drawable.ic_avatar_gender_male_extra_large

            Pair(
                FEMALE,
                AvatarSize.EXTRA_SMALL
            ) -> R.drawable.ic_avatar_gender_female_extra_small

            Pair(FEMALE, AvatarSize.SMALL) -> R.drawable.ic_avatar_gender_female_small
            Pair(FEMALE, AvatarSize.MEDIUM) -> R.drawable.ic_avatar_gender_female_medium
            Pair(FEMALE, AvatarSize.LARGE) -> R.drawable.ic_avatar_gender_female_large
            Pair(
                FEMALE,
                AvatarSize.EXTRA_LARGE
            ) -> R.drawable.ic_avatar_gender_female_extra_large

            Pair(
                BUSINESS,
                AvatarSize.EXTRA_SMALL
            ) -> R.drawable.ic_avatar_gender_business_extra_small

            Pair(BUSINESS, AvatarSize.SMALL) -> R.drawable.ic_avatar_gender_business_small
            Pair(BUSINESS, AvatarSize.MEDIUM) -> R.drawable.ic_avatar_gender_business_medium
            Pair(BUSINESS, AvatarSize.LARGE) -> R.drawable.ic_avatar_gender_business_large
            Pair(
                BUSINESS,
                AvatarSize.EXTRA_LARGE
            ) -> R.drawable.ic_avatar_gender_business_extra_large

            Pair(
                NO_GENDER,
                AvatarSize.EXTRA_SMALL
            ) -> R.drawable.ic_avatar_gender_unknown_extra_small

            Pair(NO_GENDER, AvatarSize.SMALL) -> R.drawable.ic_avatar_gender_unknown_small
            Pair(NO_GENDER, AvatarSize.MEDIUM) -> R.drawable.ic_avatar_gender_unknown_medium
            Pair(NO_GENDER, AvatarSize.LARGE) -> R.drawable.ic_avatar_gender_unknown_large
            Pair(
                NO_GENDER,
                AvatarSize.EXTRA_LARGE
            ) -> R.drawable.ic_avatar_gender_unknown_extra_large

            else -> R.drawable.ic_avatar_gender_unknown_extra_small
        }
    }

    companion object {
        /**
         * Looks up by ordinal rather than name; any integer outside 0 to 3, such as -1 or 4, falls
         * back to NO_GENDER instead of throwing.
         */
        fun valueOf(value: Int) =
            values().firstOrNull { it.ordinal == value } ?: NO_GENDER
    }
}
