/*
 * Shows the resident's bids as a paged list, or one of several splash screens, depending on what
 * BidPresenter reports. The adapter is built once in onCreate, and its page loads are reported
 * back to the presenter. onViewCreated attaches the adapter to the recycler and routes button taps
 * and swipe-to-refresh to the presenter. The presenter drives this screen through the BidView
 * callbacks: it supplies the paged LiveData, switches the visible state, toggles the progress and
 * refresh indicators, and requests navigation. Navigation and toolbar changes go through the host
 * activity, and only when that activity implements RootNavigationListener.
 */
package com.ub.smartresident.ui.main.bid

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ub.smartresident.R
import com.ub.smartresident.backend.models.answer.issue_old.IssueOldItem
import com.ub.smartresident.databinding.FragmentBidBinding
import com.ub.smartresident.models.ToolbarSettings
import com.ub.smartresident.ui.chains.bid.create.BidCreateData
import com.ub.smartresident.ui.chains.bid.create.BidCreateFragment
import com.ub.smartresident.ui.chains.bid.read.BidReadData
import com.ub.smartresident.ui.chains.bid.read.BidReadFragment
import com.ub.smartresident.ui.chains.search.flat.SearchFlatData
import com.ub.smartresident.ui.chains.search.flat.SearchFlatFragment
import com.ub.smartresident.ui.main.bid.adapter.BidListAdapter
import com.ub.smartresident.ui.main.root.RootNavigationListener
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.telvolin.vdome.core.ui.base.XBaseInputDataFragment
import ru.telvolin.vdome.core.utils.kotlin.extensions.show

class BidFragment :
    XBaseInputDataFragment<BidData>(), BidView {
    @InjectPresenter
    lateinit var presenter: BidPresenter

    @ProvidePresenter
    fun provideBidPresenter(): BidPresenter {
        // inputData must already be set, as newInstance does, before Moxy requests the presenter;
        // otherwise the !! throws.
        return BidPresenter(inputData!!)
    }

    companion object {
        fun newInstance(bidData: BidData): BidFragment {
            val fragment = BidFragment()
            fragment.inputData = bidData
            return fragment
        }
    }

    private var navigationListener: RootNavigationListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Stays null when the host does not implement the interface, and then every toolbar and
        // navigation call below silently does nothing.
        navigationListener = context as? RootNavigationListener
    }

    override fun onDetach() {
        // Cleared on detach so the fragment keeps no reference to an activity it has left.
        navigationListener = null

        super.onDetach()
    }

    override fun getLayoutResource(): Int {
        return R.layout.fragment_bid
    }

    /**
     * Binds to the view inflated from getLayoutResource, so it is usable only while that view
     * exists.
     */
    private val binding: FragmentBidBinding by viewBinding(CreateMethod.BIND)

    private lateinit var adapter: BidListAdapter
    private lateinit var layoutManager: LinearLayoutManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Built in onCreate rather than with the view, so the same adapter, its submitted list and
        // its single data observer outlive view recreation.
        adapter = BidListAdapter { item -> presenter.bidItemClicked(item) }
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                // Items inserted at position 0 mean that a new page was loaded into the adapter
                if (positionStart == 0 && itemCount > 0) {
                    // Ranges inserted at positions after 0, such as a page appended lower in the
                    // list, never reach this call.
                    presenter.bidListLoaded()
                }
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new layout manager is made for each view, because one layout manager can serve only
        // one RecyclerView.
        layoutManager = LinearLayoutManager(context)
        binding.bidListRecycler.layoutManager = layoutManager
        binding.bidListRecycler.adapter = adapter

        binding.includeNoFlatsSplash.includeNoFlatsAddFlatBtn.setOnClickListener {
            presenter.onAddFlatButtonClicked()
        }

        binding.bidListAddButton.setOnClickListener {
            presenter.onAddBidButtonClicked()
        }

        binding.bidSwipeToRefresh.setOnRefreshListener {
            presenter.refreshSwiped()
        }
    }

    override fun onResume() {
        super.onResume()

        navigationListener?.apply {
            // Runs on every resume, so the issues toolbar comes back each time this screen becomes
            // active again.
            updateToolBar(ToolbarSettings(true, false, R.string.issues))
            showToolBar(true)
        }
    }

    override fun showProgress(show: Boolean) {
        // The change is posted to the view's queue, so it is applied on the UI thread after any
        // work already queued there.
        binding.componentProgressControl.post {
            binding.componentProgressControl.show(show)
        }
    }

    override fun initBidListAdapter(livePagedList: LiveData<PagedList<IssueOldItem>>) {
        // The fragment, not its view, is the lifecycle owner. Each call adds another observer, and
        // every page list it emits replaces the adapter's list.
        livePagedList.observe(this) { adapter.submitList(it) }
    }

    /**
     * Each state method sets all six containers explicitly, so nothing from the previous state
     * stays visible. Here only the bid panel is shown.
     */
    override fun showBidPanel() {
        binding.bidPendingSplash.show(false)
        binding.includeNoFlatsSplash.includeNoFlatsSplash.show(false)
        binding.includeNotConfirmedSplash.includeNotConfirmedSplash.show(false)
        binding.bidPanel.show(true)
        binding.includeNoBidsSplash.noBidsSplash.show(false)
        binding.includeBidsDisabledPlaceholder.bidsDisabledPlaceholder.show(false)
    }

    override fun showBidPendingSplash() {
        binding.bidPanel.show(false)
        binding.includeNoFlatsSplash.includeNoFlatsSplash.show(false)
        binding.includeNotConfirmedSplash.includeNotConfirmedSplash.show(false)
        binding.bidPendingSplash.show(true)
        binding.includeNoBidsSplash.noBidsSplash.show(false)
        binding.includeBidsDisabledPlaceholder.bidsDisabledPlaceholder.show(false)
    }

    override fun showBidRejectedSplash(isCallButtonEnabled: Boolean) {
        binding.bidPanel.show(false)
        binding.includeNoFlatsSplash.includeNoFlatsSplash.show(false)
        binding.bidPendingSplash.show(false)
        binding.includeNotConfirmedSplash.includeNotConfirmedSplash.show(true)
        binding.includeNoBidsSplash.noBidsSplash.show(false)
        binding.includeBidsDisabledPlaceholder.bidsDisabledPlaceholder.show(false)
        // The listener is replaced on every call. The flag controls only the call button: for
        // example, false hides the button while the not-confirmed splash stays visible.
        binding.includeNotConfirmedSplash.includeNotConfirmedCallBtn.setOnClickListener { v -> presenter.openPhoneList(v!!) }
        binding.includeNotConfirmedSplash.includeNotConfirmedCallBtn.show(isCallButtonEnabled)
    }

    override fun showBidNoFlats() {
        binding.bidPanel.show(false)
        binding.bidPendingSplash.show(false)
        binding.includeNotConfirmedSplash.includeNotConfirmedSplash.show(false)
        binding.includeNoFlatsSplash.includeNoFlatsSplash.show(true)
        binding.includeNoBidsSplash.noBidsSplash.show(false)
        binding.includeBidsDisabledPlaceholder.bidsDisabledPlaceholder.show(false)
    }

    override fun showNoBidsSplash() {
        // Unlike the other states, this one keeps the bid panel visible together with the no-bids
        // splash.
        binding.bidPanel.show(true)
        binding.bidPendingSplash.show(false)
        binding.includeNotConfirmedSplash.includeNotConfirmedSplash.show(false)
        binding.includeNoFlatsSplash.includeNoFlatsSplash.show(false)
        binding.includeNoBidsSplash.noBidsSplash.show(true)
        binding.includeBidsDisabledPlaceholder.bidsDisabledPlaceholder.show(false)
    }

    override fun showBidDisabledPlaceholder() {
        binding.bidPanel.show(false)
        binding.bidPendingSplash.show(false)
        binding.includeNotConfirmedSplash.includeNotConfirmedSplash.show(false)
        binding.includeNoFlatsSplash.includeNoFlatsSplash.show(false)
        binding.includeNoBidsSplash.noBidsSplash.show(false)
        binding.includeBidsDisabledPlaceholder.bidsDisabledPlaceholder.show(true)
    }

    override fun openSearchFlat() {
        // Each navigation method hands a newly built screen to the host and is skipped when no
        // listener is attached.
        navigationListener?.navigateToDirect(SearchFlatFragment.newInstance(SearchFlatData()))
    }

    override fun openBidRead(data: BidReadData) {
        navigationListener?.navigateToDirect(BidReadFragment.newInstance(data))
    }

    override fun openBidCreate(data: BidCreateData) {
        navigationListener?.navigateToDirect(BidCreateFragment.newInstance(data))
    }

    override fun showRefresh(show: Boolean) {
        binding.bidSwipeToRefresh?.isRefreshing = show
    }
}
