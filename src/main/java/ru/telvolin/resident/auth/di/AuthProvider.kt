/*
 * What the built component exposes: an AuthFragmentFactory and the RefreshToken bound to
 * RefreshSsoTokenImpl.
 */
package ru.telvolin.resident.auth.di

import ru.telvolin.resident.auth.interactor.RefreshToken
import ru.telvolin.resident.auth.ui.AuthFragmentFactory

interface AuthProvider {
    val authFragmentFactory: AuthFragmentFactory

    val refreshSsoToken: RefreshToken
}
