/*
 * Groups one onboarding item's drawable image resource with its title and description string
 * resources.
 */
package ru.telvolin.vdome.resident.onboarding.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class OnboardingItemData(
    @param:DrawableRes val image: Int,
    @param:StringRes val title: Int,
    @param:StringRes val description: Int,
)
