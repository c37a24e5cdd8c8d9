/*
 * Shows the calls settings list in a RecyclerView, passing adapter events to the view model and
 * reacting to the states and one-shot actions it emits. On attach it keeps the host as a
 * RootNavigationListener, which sets up the toolbar and bottom menu and opens the settings
 * screens. The listener is cleared on detach. An Update event is sent on resume, in initView and
 * on pull-to-refresh, so the list reloads each time. Loading states toggle the host activity's
 * progress indicator.
 */
package com.ub.smartresident.ui.main.more.fragments.calls

import android.content.Context
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ub.smartresident.R
import com.ub.smartresident.databinding.FragmentUsersBinding
import com.ub.smartresident.models.ToolbarSettings
import com.ub.smartresident.ui.main.more.fragments.calls.adapter.CallsAdapter
import com.ub.smartresident.ui.main.more.fragments.calls.domain.CallsAction
import com.ub.smartresident.ui.main.more.fragments.calls.domain.CallsUiEvent
import com.ub.smartresident.ui.main.more.fragments.calls.domain.CallsUiState
import com.ub.smartresident.ui.main.new_design_compose.dashboard.call_settings.CallSettingsFragment
import com.ub.smartresident.ui.main.new_design_compose.dashboard.guest_settings.GuestSettingsFragment
import com.ub.smartresident.ui.main.root.RootContainerActivity
import com.ub.smartresident.ui.main.root.RootNavigationListener
import dagger.hilt.android.AndroidEntryPoint
import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.mvvm.SingleAction
import ru.telvolin.lib.base.presentation.mvvm.UiState
import ru.telvolin.lib.base.presentation.utils.BaseArgument

@AndroidEntryPoint
class CallsFragment : Hilt_CallsFragment<BaseArgument>(R.layout.fragment_users) {
    /**
     * Null when the host does not implement RootNavigationListener. Every use goes through ?., so
     * toolbar setup and navigation are then skipped without error.
     */
    private var navigationListener: RootNavigationListener? = null
    override val viewModel: CallsViewModel by viewModels()

    /**
     * Lazy, so the view model is first resolved when the adapter is used. Item events go straight
     * to viewModel.handleEvent.
     */
    override val adapter: CallsAdapter by lazy {
        CallsAdapter(EventsDelegate(viewModel::handleEvent))
    }

    private val binding: FragmentUsersBinding by viewBinding(CreateMethod.BIND)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        navigationListener = context as? RootNavigationListener
    }

    override fun onDetach() {
        // Cleared before super.onDetach so the fragment holds no reference to a detached activity.
        navigationListener = null
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        viewModel.handleEvent(CallsUiEvent.Update)
    }

    override fun initView() {
        initRecyclerView()
        navigationListener?.showBottomMenuWithOutAnimation(true)
        navigationListener?.let {
            it.updateToolBar(
                ToolbarSettings(
                    R.string.more_calls,
                    null
                )
            )
            it.showToolBar(true)
        }
        viewModel.handleEvent(CallsUiEvent.Update)
        binding.rlEvents.setOnRefreshListener {
            // The swipe spinner is hidden at once; loading feedback comes from the activity's
            // progress indicator through the Loading state instead.
            binding.rlEvents.isRefreshing = false
            viewModel.handleEvent(CallsUiEvent.Update)
        }
    }

    private fun initRecyclerView() {
        binding.rvUsers.apply {
            layoutManager = LinearLayoutManager(context)
            itemAnimator = SlideInLeftAnimator()
            adapter = this@CallsFragment.adapter
        }

    }

    override fun handleState(state: UiState) {
        state.also {
            when (it) {
                is CallsUiState.Update -> {
                    // Replaces the list items and also hides progress, so this state needs no
                    // LoadingFinished after it.
                    adapter.itemRange(it.items)
                    (activity as? RootContainerActivity)?.showProgress(false)
                }
                CallsUiState.Loading -> {
                    (activity as? RootContainerActivity)?.showProgress(true)
                }
                CallsUiState.LoadingFinished -> {
                    (activity as? RootContainerActivity)?.showProgress(false)
                }
            }
        }

    }

    override fun performAction(action: SingleAction) {
        when (action) {
            // Each action opens its settings screen through the host; with no listener, nothing
            // happens.
            CallsAction.OpenAutoOpenFragment -> {
                navigationListener?.navigateToDirect(GuestSettingsFragment())
            }

            CallsAction.OpenCallTypeSettings -> {
                navigationListener?.navigateToDirect(CallSettingsFragment())
            }
        }
    }

    /**
     * A process-wide singleton holding mutable address values that start as null. Any code can
     * read or overwrite them, and they keep their values for the life of the process, not the
     * fragment.
     */
    object SelectedAdress {
        var selectedAddress: String? = null
        var addressId: String? = null
    }
}
