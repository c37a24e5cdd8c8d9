package ru.telvolin.profile.ui.common

/**
 * A screen that navigates back inside itself before its container closes it.
 */
interface ProfileFragmentNavigator {
    fun canGoBack(): Boolean

    fun goBack()
}
