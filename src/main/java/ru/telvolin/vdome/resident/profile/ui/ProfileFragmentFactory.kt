package ru.telvolin.vdome.resident.profile.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import javax.inject.Inject
import ru.telvolin.vdome.resident.profile.interactor.InitProfile

class ProfileFragmentFactory @Inject constructor(
    private val initProfile: InitProfile
) : FragmentFactory() {

    /**
     * Only these two classes are built here. Any other class name, including names the fragment
     * manager restores, uses the default instantiation.
     */
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
        when (loadFragmentClass(classLoader, className)) {
            MtsProfileFragment::class.java -> getProfileFragment()
            MtsServicesFragment::class.java -> MtsServicesFragment()
            else -> super.instantiate(classLoader, className)
        }

    /**
     * A new ProfileViewModel is created directly, not through a ViewModelProvider, so each
     * fragment instance runs InitProfile again.
     */
    fun getProfileFragment(): Fragment {
        val viewModel = ProfileViewModel(initProfile)
        return MtsProfileFragment(viewModel)
    }

    fun getServicesFragment(): Fragment {
        val viewModel = ProfileViewModel(initProfile)
        return MtsProfileFragment(viewModel)
    }
}
