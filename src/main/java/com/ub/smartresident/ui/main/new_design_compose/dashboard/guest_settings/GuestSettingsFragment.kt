/*
 * Shows the guest settings Compose screen inside a fragment. It hides the root activity's toolbar,
 * then returns a ComposeView that renders GuestSettingsScreen with this fragment's view model. The
 * screen's back action goes to the activity's back dispatcher, so the host handles navigation.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.guest_settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.ub.smartresident.ui.main.new_design_compose.dashboard.components.GuestSettingsScreen
import com.ub.smartresident.ui.main.root.RootNavigationListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GuestSettingsFragment : Hilt_GuestSettingsFragment() {

    /**
     * Scoped to this fragment by viewModels(), so its state survives configuration changes but not
     * removal of the fragment.
     */
    private val viewModel: GuestSettingsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Скрываем тулбар корневой активности на этом экране.
        (activity as? RootNavigationListener)?.showToolBar(false)

        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, which ties it
            // to the fragment's view rather than to the fragment.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                GuestSettingsScreen(
                    viewModel = viewModel,
                    onBackClick = { requireActivity().onBackPressedDispatcher.onBackPressed() },
                    showToolbar = false,
                )
            }
        }
    }
}
