package ru.telvolin.estate.common.auth.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import javax.inject.Inject
import ru.telvolin.sso.ssobox.SDKSSO

class SsoAuthFragmentFactory @Inject constructor(
    private val feature: AuthFeature,
    private val authenticationFormListener: SsoAuthFormListener,
    private val sso: SDKSSO
) : FragmentFactory() {

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        // Only SsoAuthFragment is built here; any other class name, including other fragments the
        // manager restores, uses the default instantiation.
        return when (loadFragmentClass(classLoader, className)) {
            SsoAuthFragment::class.java -> getAuthFragment()
            else -> super.instantiate(classLoader, className)
        }
    }

    fun getAuthFragment(): Fragment = SsoAuthFragment(feature, authenticationFormListener, sso)

}
