package com.ub.smartresident.ui.main.events

import android.content.Context
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayout
import com.ub.smartresident.R
import com.ub.smartresident.models.ToolbarSettings
import com.ub.smartresident.ui.main.events.adapter.TabAdapter
import com.ub.smartresident.ui.main.events.fragments.EventArgument
import com.ub.smartresident.ui.main.events.fragments.EventFragment
import com.ub.smartresident.ui.main.root.RootNavigationListener
import com.ub.smartresident.views.CustomViewPager
import dagger.hilt.android.AndroidEntryPoint
import ru.telvolin.lib.base.presentation.adapters.BaseMutableAdapter
import ru.telvolin.lib.base.presentation.mvvm.SingleAction
import ru.telvolin.lib.base.presentation.mvvm.UiState
import ru.telvolin.lib.base.presentation.utils.BaseArgument

@AndroidEntryPoint
class EventsHolderFragment : Hilt_EventsHolderFragment<BaseArgument>(R.layout.fragment_events_holder) {

    override val viewModel: EventsHolderViewModel by viewModels()
    override val adapter: BaseMutableAdapter? = null
    private var navigationListener: RootNavigationListener? = null


    private var tabs: TabLayout? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Safe cast, so a host that doesn't implement RootNavigationListener leaves this null and
        // the toolbar is never updated.
        navigationListener = context as? RootNavigationListener
    }

    override fun initView() {

        // The flag separates the two tabs: false for events, true for complaints. The delete
        // action relies on this order matching the tab positions. After a turn or a restore the
        // pager reuses the tab fragments kept in childFragmentManager, and those set delete on the
        // argument they hold, so that argument is taken when there is one.
        val kept = childFragmentManager.fragments.mapNotNull { (it as? EventFragment)?.arguments?.getParcelable<EventArgument>("arg_key") }
        val eventsData = kept.firstOrNull { !it.isMissed } ?: EventArgument(false)
        val complaintData = kept.firstOrNull { it.isMissed } ?: EventArgument(true)

        tabs = view?.findViewById(R.id.tabs)

        val adapter = TabAdapter(
            requireContext(),
            childFragmentManager,
            FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
            eventsData, complaintData
        )
        view?.findViewById<CustomViewPager>(R.id.view_pager)?.adapter = adapter
        // Tabs take their titles and selection from the adapter set just above.
        tabs?.setupWithViewPager(view?.findViewById(R.id.view_pager))

        showToolBar(true, eventsData, complaintData)
    }

    override fun onResume() {
        super.onResume()
    }


    private fun showToolBar(showIcon: Boolean, eventsData: EventArgument, complaintData: EventArgument) {
        navigationListener?.let {
            // Delete goes to the first tab only at position 0. Any other position, including -1
            // with no selection, goes to the complaints tab.
            it.updateToolBar(
                ToolbarSettings(
                    getString(R.string.events), "", true,
                    if (showIcon) R.drawable.ic_trash else 0
                ) {
                    // Delete action applies to the currently selected tab
                    if (tabs?.selectedTabPosition == 0) eventsData.delete.invoke() else complaintData.delete.invoke()
                }
            )
            it.showToolBar(true)
        }
    }

    override fun handleState(state: UiState) {
        when (state) {
            is UiState.Update -> adapter?.itemRange(state.items)
        }
    }

    override fun performAction(action: SingleAction) {
    }

    override fun onNetworkStateChanged(isConnected: Boolean) {

    }
}
