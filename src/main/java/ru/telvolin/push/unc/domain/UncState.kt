/*
 * Sealed set of screen states. Most are singleton objects; LoadLink carries a URI and Profile
 * carries a parsed UncProfile.
 */
package ru.telvolin.push.unc.domain

sealed class UncState {

    data object Init : UncState()

    data object NoTokens : UncState()

    data object LoadSkeleton : UncState()

    /**
     * A plain class, so two LoadLink values with the same uri are not equal.
     */
    class LoadLink(val uri: String) : UncState()

    data object ShowSkeleton : UncState()

    data object ShowLink : UncState()

    data object ShowLinkProgress : UncState()

    data object ShowPage : UncState()

    data object ShowLoginPage : UncState()

    data object HideLinkProgress : UncState()

    data class Profile(val uncProfile: UncProfile) : UncState()
}
