/*
 * Hosts one child screen taken from the profile module's fragment factory and shows the toolbar
 * with a title and back button. onCreate installs that factory on the child fragment manager
 * before super.onCreate. Without that order, restored child fragments would not be rebuilt by it.
 * onViewCreated then adds the services screen once, and onResume updates the host toolbar through
 * the listener set in onAttach.
 */
package com.ub.smartresident.ui.chains.profile

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.ub.smartresident.R
import com.ub.smartresident.ResidentApp
import com.ub.smartresident.models.ToolbarSettings
import com.ub.smartresident.ui.main.root.RootNavigationListener

import ru.telvolin.vdome.resident.profile.di.ProfileProvider
import ru.telvolin.vdome.resident.profile.ui.ProfileFragmentFactory

class ServicesFragment : Fragment(R.layout.fragment_services) {

    private var navigationListener: RootNavigationListener? = null
    private var viewModelFactory: ProfileViewModel.Factory? = null

    override fun onResume() {
        super.onResume()
        // The listener is set in onAttach, which always runs before onResume.
        navigationListener?.let {
            it.updateToolBar(ToolbarSettings(
                                     titleResId = R.string.all_mts_services,
                                     showBackButton = true),
                             )
            it.showToolBar(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation the child fragment manager restores the child itself, so adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().apply {
                // This cast only works because onCreate installed the profile factory; any other
                // factory makes it throw.
                replace(R.id.content, (childFragmentManager.fragmentFactory as ProfileFragmentFactory).getServicesFragment())
                commit()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before super.onCreate, which restores child fragments through this factory.
        childFragmentManager.fragmentFactory = ResidentApp.getInstance()
                .get(ProfileProvider::class.java).profileFragmentFactory
        super.onCreate(savedInstanceState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModelFactory = ResidentApp.getFullComponent().presenterComponent().profileViewModelFactory
        // Hard cast: a host activity without RootNavigationListener throws ClassCastException
        // here.
        navigationListener = context as RootNavigationListener
    }
}
