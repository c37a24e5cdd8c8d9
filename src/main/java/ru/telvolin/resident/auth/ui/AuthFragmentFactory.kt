/*
 * Supplies AuthFragment instances with their injected view model and SSO factory, both when code
 * asks for one directly and when the fragment manager recreates one.
 */
package ru.telvolin.resident.auth.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import javax.inject.Inject
import ru.telvolin.estate.common.auth.ui.SsoAuthFragmentFactory

class AuthFragmentFactory @Inject constructor(
    private val authViewModel: AuthViewModel,
    private val ssoAuthFragmentFactory: SsoAuthFragmentFactory,
) : FragmentFactory() {

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        // Only AuthFragment is known; any other class name throws.
        if (loadFragmentClass(classLoader, className) != AuthFragment::class.java) {
            throw IllegalArgumentException("unknown option")
        }
        return getAuthFragment()
    }

    fun getAuthFragment(): Fragment = AuthFragment(authViewModel, ssoAuthFragmentFactory)
}
