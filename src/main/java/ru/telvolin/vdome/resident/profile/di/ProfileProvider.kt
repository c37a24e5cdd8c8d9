/*
 * Entry points the profile feature exposes to the rest of the app: its fragment factory and the
 * profile loader.
 */
package ru.telvolin.vdome.resident.profile.di

import ru.telvolin.vdome.core.di.FeatureProvider
import ru.telvolin.vdome.resident.profile.interactor.GetProfile
import ru.telvolin.vdome.resident.profile.ui.ProfileFragmentFactory

interface ProfileProvider : FeatureProvider {
    val profileFragmentFactory: ProfileFragmentFactory
    val getProfile: GetProfile
}
