/*
 * Exposes the factory for SSO auth fragments; SsoAuthComponent implements this interface.
 */
package ru.telvolin.estate.common.auth.di

import ru.telvolin.estate.common.auth.ui.SsoAuthFragmentFactory

interface SsoAuthProvider {

	val ssoAuthFragmentFactory: SsoAuthFragmentFactory
}
