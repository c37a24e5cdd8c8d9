/*
 * Shows the counters screen by either of two layouts. initView sets up the list and sends Update
 * to the view model. handleState then shows a tab pager with a titled toolbar for a counters
 * update, or the scrolling list filled with items for a bid update. performAction handles one-off
 * actions, such as opening the phone dialer.
 */
package com.ub.smartresident.ui.main.counters

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayout
import com.ub.smartresident.R
import com.ub.smartresident.databinding.FragmentCountersNewBinding
import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.ui.main.bidNew.domain.BidUiState
import com.ub.smartresident.ui.main.counters.adapter.CounterAdapter
import com.ub.smartresident.ui.main.counters.adapter.CountersTabAdapter
import com.ub.smartresident.ui.main.counters.adapter.CountersTabAdapterNew
import com.ub.smartresident.ui.main.counters.domain.CountersAction
import com.ub.smartresident.ui.main.counters.domain.CountersUiEvent
import com.ub.smartresident.ui.main.counters.domain.CountersUiState
import com.ub.smartresident.ui.main.root.RootContainerActivity
import com.ub.smartresident.ui.main.root.RootNavigationListener
import ru.telvolin.vdome.core.utils.LogUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.mvvm.SingleAction
import ru.telvolin.lib.base.presentation.mvvm.UiState
import ru.telvolin.lib.base.presentation.utils.BaseArgument

@AndroidEntryPoint
class CountersFragment : Hilt_CountersFragment<BaseArgument>(R.layout.fragment_counters_new) {
    /**
     * Scoped to this fragment, so it survives configuration changes while the fragment exists.
     */
    override val viewModel: CountersViewModel by viewModels()
    /**
     * BIND attaches to the view already inflated from the layout passed to the constructor, so the
     * binding is usable only while that view exists.
     */
    private val binding by viewBinding<FragmentCountersNewBinding>(CreateMethod.BIND)
    @Inject lateinit var localRepository: LocalDataRepository
    /**
     * Built on first use; events from list items go straight to the view model's handleEvent.
     */
    override val adapter: CounterAdapter by lazy { CounterAdapter(EventsDelegate(viewModel::handleEvent)) }
    /**
     * Set only when the host implements RootNavigationListener; otherwise it stays null and the
     * toolbar call in onResume does nothing.
     */
    private var navigationListener: RootNavigationListener? = null
    private var recycler: RecyclerView? = null
    private var vpAdapter: CountersTabAdapter? = null
    private var vpAdapterNew: CountersTabAdapterNew? = null
    /**
     * A single object shared by every instance of the fragment; its values outlive any one
     * fragment.
     */
    object SelectedAdress {
        var addressId: String? = null
        var selectedAddress: String? = null
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        navigationListener = context as? RootNavigationListener
    }
    /**
     * The host must be a RootContainerActivity, or the cast below throws. The final Update event
     * produces the first state that handleState receives.
     */
    override fun initView() {
        recycler = view?.findViewById(R.id.recycler)
        (activity as RootContainerActivity).showBottomMenuWithOutAnimation(true)
        val layoutManager = LinearLayoutManager(context)
        recycler?.also {
            it.layoutManager = layoutManager
            // No item animator, so list updates redraw without change animations.
            it.itemAnimator = null
            it.adapter = adapter
        }
        viewModel.handleEvent(CountersUiEvent.Update)
    }
    /**
     * Builds a new pager adapter on each call, so every counters update rebuilds the pages; the
     * tab strip stays hidden.
     */
    internal fun initViewPager() {
        vpAdapterNew = CountersTabAdapterNew(requireActivity())
        binding.vpCounters.adapter = vpAdapterNew
        binding.tlCounters.isVisible = false
    }
    private fun setTabText(tab: TabLayout.Tab, position: Int) {
        // Position 0 gets the meters label; any other position gets the statistics label.
        val resId = if (position == 0) R.string.counters_meters else R.string.counters_statistics
        tab.text = requireContext().getString(resId)
    }
    override fun handleState(state: UiState) {
        // The two states switch the layout: the counters update hides the scrolling list, and the
        // bid update shows it. Any other state is ignored.
        when (state) {
            is CountersUiState.Update -> {
                binding.nsRecycler.isVisible = false
                initViewPager()
                with(binding.toolbar) {
                    // The back icon follows the flag carried by the state.
                    backIconEnabled = state.showBackButton
                    title = "Приборы учета"
                }
            }

            is BidUiState.Update -> {
                binding.nsRecycler.isVisible = true
                with(binding.toolbar) {
                    backIconEnabled = false
                    subtitle = ""
                }
                adapter.itemRange(state.items)
            }
        }
    }
    /**
     * Hides the host's toolbar each time the screen resumes, because this layout has its own
     * toolbar.
     */
    override fun onResume() {
        super.onResume()
        navigationListener?.showToolbarWithOutAnimation(false)
    }
    /**
     * Opens the dialer with the number filled in instead of calling. A null phone does nothing,
     * and a missing dialer is logged rather than crashing. For example, "123" becomes tel:123.
     */
    private fun callPhone(phone: String?) {
        try {
            if (phone != null) {
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
            }
        } catch (e: ActivityNotFoundException) {
            LogUtils.e("Call", "Phone", e)
        }
    }
    override fun performAction(action: SingleAction) {
        // Action types not listed here are ignored.
        when (action) {
            is CountersAction.OpenSearchFlat -> openSearchFlat()
            is CountersAction.CallPhone -> callPhone(action.phone)
        }
    }
    private fun openSearchFlat() {
    }
}
