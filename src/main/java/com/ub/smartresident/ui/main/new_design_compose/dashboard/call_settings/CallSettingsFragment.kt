/*
 * Hosts the call settings Compose screen in a Hilt-injected fragment and hides the root activity's
 * toolbar whenever the view is created. The fragment-scoped view model goes straight to the
 * screen. Back clicks go through the activity's back dispatcher, so any registered callbacks run
 * before default back handling.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.call_settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.ub.smartresident.ui.main.new_design_compose.dashboard.components.CallSettingsScreen
import com.ub.smartresident.ui.main.root.RootNavigationListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CallSettingsFragment : Hilt_CallSettingsFragment() {

    /**
     * Created lazily on first access and kept across configuration changes by the fragment's
     * ViewModelStore.
     */
    private val viewModel: CallSettingsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (activity as? RootNavigationListener)?.showToolBar(false)
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, not just
            // when the view detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                CallSettingsScreen(
                    viewModel = viewModel,
                    onBackClick = {
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                )
            }
        }
    }
}
