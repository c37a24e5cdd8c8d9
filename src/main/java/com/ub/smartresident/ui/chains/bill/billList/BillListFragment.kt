/*
 * Shows a list of bills with swipe-to-refresh, a placeholder for the empty case and a button that
 * opens the archive. User actions go to the injected presenter, and the presenter's state is drawn
 * into the views. Navigation requests come back as presenter events and are handed to the host's
 * RootNavigationListener. In onViewCreated the presenter gets the input data and both collectors
 * start before initView is called.
 */
package com.ub.smartresident.ui.chains.bill.billList

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ub.smartresident.R
import com.ub.smartresident.databinding.FragmentBillListBinding
import com.ub.smartresident.ui.chains.bill.billArchive.BillArchiveData
import com.ub.smartresident.ui.chains.bill.billArchive.BillArchiveFragment
import com.ub.smartresident.ui.chains.bill.billInfo.BillInfoData
import com.ub.smartresident.ui.chains.bill.billInfo.BillInfoFragment
import com.ub.smartresident.ui.chains.bill.billList.adapter.BillListAdapter
import com.ub.smartresident.ui.main.root.RootNavigationListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import ru.telvolin.vdome.core.utils.kotlin.extensions.show
import javax.inject.Inject

@AndroidEntryPoint
class BillListFragment :
    Hilt_BillListFragment<BillListData>(),
    BillListView
{

    private val binding: FragmentBillListBinding by viewBinding(CreateMethod.BIND)
    @Inject
    lateinit var presenter: BillListPresenter
    lateinit var adapter: BillListAdapter

    // Null when the host context does not implement RootNavigationListener, and then the
    // navigation methods do nothing.
    private var navigationListener: RootNavigationListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // as? gives null instead of throwing when the host lacks the interface.
        navigationListener = context as? RootNavigationListener
    }

    override fun onDetach() {
        navigationListener = null
        super.onDetach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built once per fragment, not per view, so the same adapter is reattached after view
        // recreation. Clicks reach the presenter injected by Hilt.
        adapter = BillListAdapter { presenter.billItemClicked(it) }
    }

    override fun getLayoutResource(): Int {
        return R.layout.fragment_bill_list
    }

    private fun observeState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts on return, so
            // updates never touch a stopped view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                presenter.state.collect { state ->
                    adapter.updateList(state.billList)
                    binding.billListRecycler.show(state.showBillList)
                    binding.billListPlaceholder.show(state.showNoBillsPlaceholder)
                    // The binding exposes this view as nullable, so it exists only in some layout
                    // configurations.
                    binding.componentProgressControl?.show(state.isLoading)
                }
            }
        }
    }

    private fun observeEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                presenter.events.collect { event ->
                    when (event) {
                        is BillListView.OpenBillDetailScreen -> openBillDetailScreen(event.billInfoData)
                        is BillListView.OpenArchiveScreen -> openArchiveScreen(event.billArchiveData)
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws if the fragment was created without newInstance setting inputData.
        presenter.billListData = inputData!!

        binding.billListSwipeRefresh.setOnRefreshListener {
            // The built-in spinner is cleared at once; loading is shown through state.isLoading
            // instead.
            binding.billListSwipeRefresh.isRefreshing = false
            presenter.refreshed()
        }

        binding.billListRecycler.adapter = adapter

        binding.billListArchive.setOnClickListener { presenter.archiveClicked() }

        observeState()
        observeEvents()

        presenter.initView()
    }

    fun openBillDetailScreen(billInfoData: BillInfoData) {
        navigationListener?.navigateToDirect(BillInfoFragment.newInstance(billInfoData))
    }

    fun openArchiveScreen(billArchiveData: BillArchiveData) {
        navigationListener?.navigateToDirect(BillArchiveFragment.newInstance(billArchiveData))
    }

    companion object {

        /**
         * Sets the inputData that onViewCreated requires to be non-null.
         */
        fun newInstance(billListData: BillListData): BillListFragment {
            val fragment = BillListFragment()
            fragment.inputData = billListData
            return fragment
        }
    }
}
