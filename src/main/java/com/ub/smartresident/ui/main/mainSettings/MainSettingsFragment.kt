/*
 * Shows the main settings screen as two lists: one fed by MainSettingsAdapter and one by
 * SettingsAdapter. Both adapters forward their UI events to the view model. initView wires the
 * lists, shows a progress layout and asks the view model for an update. handleState then pushes
 * the item lists into the matching adapter and hides the progress layout. If the host implements
 * RootNavigationListener, it is captured in onAttach, used for the bottom menu and toolbar, and
 * released in onDetach.
 */
package com.ub.smartresident.ui.main.mainSettings

import android.content.Context
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ub.smartresident.R
import com.ub.smartresident.databinding.FragmentMainSettingsBinding
import com.ub.smartresident.models.ToolbarSettings
import com.ub.smartresident.ui.main.mainSettings.adapter.MainSettingsAdapter
import com.ub.smartresident.ui.main.mainSettings.adapter.SettingsAdapter
import com.ub.smartresident.ui.main.mainSettings.domain.MainSettingsUiEvent
import com.ub.smartresident.ui.main.mainSettings.domain.MainSettingsUiState
import com.ub.smartresident.ui.main.root.RootNavigationListener
import dagger.hilt.android.AndroidEntryPoint
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.mvvm.SingleAction
import ru.telvolin.lib.base.presentation.mvvm.UiState
import ru.telvolin.lib.base.presentation.utils.BaseArgument

@AndroidEntryPoint
class MainSettingsFragment : Hilt_MainSettingsFragment<BaseArgument>(
    R.layout.fragment_main_settings
) {

    private var navigationListener: RootNavigationListener? = null

    override val viewModel: MainSettingsViewModel by viewModels()

    override val adapter: MainSettingsAdapter by lazy {
        // Created on first use; every item event goes straight to viewModel.handleEvent.
        MainSettingsAdapter(EventsDelegate {
            viewModel.handleEvent(it)
        })
    }

    val devicesAdapter: SettingsAdapter by lazy {
        SettingsAdapter(EventsDelegate {
            viewModel.handleEvent(it)
        })
    }

    private var recycler: RecyclerView? = null
    private var devicesRecycler: RecyclerView? = null

    /**
     * BIND attaches the binding to the view already inflated from the layout given to the
     * constructor.
     */
    private val binding: FragmentMainSettingsBinding by viewBinding(
        CreateMethod.BIND,
    )

    override fun initView() {

        // Looked up through view, so both stay null if there is no view yet, and the apply blocks
        // below are then skipped.
        recycler = view?.findViewById(R.id.recycler)
        devicesRecycler = view?.findViewById(R.id.recycler_devices)

        val manager = LinearLayoutManager(context)
        // A null animator turns off item change animations in both lists.
        val animator: RecyclerView.ItemAnimator? = null

        recycler?.apply {
            layoutManager = manager
            itemAnimator = animator

            recycler?.adapter = this@MainSettingsFragment.adapter
        }

        val devicesManager = LinearLayoutManager(context)
        devicesRecycler?.apply {
            layoutManager = devicesManager
            itemAnimator = animator

            devicesRecycler?.adapter = devicesAdapter
        }
        // Shown before data is requested; handleState hides it when either list arrives.
        binding.progressLayout.isVisible = true
        viewModel.handleEvent(MainSettingsUiEvent.Update)

        // Skipped when the host does not implement RootNavigationListener.
        navigationListener?.apply {
            updateToolBar(ToolbarSettings(R.string.main_settings, null))
            showToolBar(true)
        }

        viewModel.handleEvent(MainSettingsUiEvent.Update)
    }

    override fun performAction(action: SingleAction) {
    }

    override fun handleState(state: UiState) {
        // Each state fills only its own list. Any other UiState is ignored.
        when (state) {
            is MainSettingsUiState.Update -> {
                adapter.itemRange(state.items)
                binding.progressLayout.isGone = true
            }
            is MainSettingsUiState.UpdateSettings -> {
                devicesAdapter.itemRange(state.items)
                binding.progressLayout.isGone = true
            }
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves the listener null for a host that does not implement the interface.
        navigationListener = (context as? RootNavigationListener)
        navigationListener?.showBottomMenu(true)
    }

    override fun onDetach() {
        // Cleared so the fragment does not keep the host after detaching.
        navigationListener = null
        super.onDetach()
    }
}
