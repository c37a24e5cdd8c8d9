/*
 * Shows a list of archived bills supplied by a view model and routes the user to bill details. The
 * fragment turns user and lifecycle triggers into Update events for BillArchiveListViewModel and
 * renders what comes back on two channels: UiState values drive the adapter items and the progress
 * overlay, while SingleAction values toggle the archive button or open details. Updates are
 * requested when the view is set up, on pull-to-refresh, and whenever a fragment result arrives
 * under RESULT_BILL. Navigation goes through the host, which must implement RootNavigationListener
 * for details to open.
 */
package com.ub.smartresident.ui.chains.billNew.fragments.billArchiveList

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ub.smartresident.R
import com.ub.smartresident.databinding.FragmentBillListSimpleBinding
import com.ub.smartresident.ui.chains.billNew.fragments.billArchiveList.adapter.BillArchiveListAdapter
import com.ub.smartresident.ui.chains.billNew.fragments.billArchiveList.domain.BillArchiveListAction
import com.ub.smartresident.ui.chains.billNew.fragments.billArchiveList.domain.BillArchiveListUiEvent
import com.ub.smartresident.ui.chains.billNew.fragments.billArchiveList.domain.BillArchiveListUiState
import com.ub.smartresident.ui.chains.billNew.fragments.billDetails.BillDetailsArgument
import com.ub.smartresident.ui.chains.billNew.fragments.billDetails.BillDetailsFragment
import com.ub.smartresident.ui.main.root.RootNavigationListener
import dagger.hilt.android.AndroidEntryPoint
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.mvvm.SingleAction
import ru.telvolin.lib.base.presentation.mvvm.UiState
import ru.telvolin.lib.base.presentation.utils.BaseArgument
import ru.telvolin.lib.base.presentation.view.BaseFragment

@AndroidEntryPoint
class BillArchiveListFragment :
    Hilt_BillArchiveListFragment<BaseArgument>(R.layout.fragment_bill_list_simple) {

    override val viewModel: BillArchiveListViewModel by viewModels()
    private var recycler: RecyclerView? = null
    private var navigationListener: RootNavigationListener? = null
    private val binding: FragmentBillListSimpleBinding by viewBinding(CreateMethod.BIND)
    /**
     * Item events from the adapter go straight to the view model's handleEvent, so list taps enter
     * the same event path as refreshes.
     */
    override val adapter: BillArchiveListAdapter by lazy {
        BillArchiveListAdapter(
            EventsDelegate(
                viewModel::handleEvent
            )
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This is a soft cast: if the host does not implement RootNavigationListener the field
        // stays null and openDetails does nothing.
        navigationListener = context as? RootNavigationListener
    }

    override fun initView() {
        recycler = view?.findViewById(R.id.recycler)
        recycler?.apply {
            val manager = LinearLayoutManager(this@BillArchiveListFragment.context)
            layoutManager = manager
            itemAnimator = null
            adapter = this@BillArchiveListFragment.adapter
        }
        // A load is requested each time initView runs, so the list is fetched again whenever the
        // view is rebuilt.
        viewModel.handleEvent(BillArchiveListUiEvent.Update)
        binding.rlEvents.setOnRefreshListener {
            // The swipe spinner stops at once; loading progress is shown by progressLayout through
            // the Idle state instead.
            binding.rlEvents.isRefreshing = false
            viewModel.handleEvent(BillArchiveListUiEvent.Update)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener is registered in onCreate, and any result posted under RESULT_BILL triggers
        // a reload; the key and bundle are ignored.
        setFragmentResultListener(RESULT_BILL) { _, _ -> viewModel.handleEvent(BillArchiveListUiEvent.Update) }
    }

    override fun handleState(state: UiState) {
        when (state) {
            is BillArchiveListUiState.Update -> {
                // Update passes state.items to the adapter and hides the overlay; Idle shows the
                // overlay, and LoadComplete hides it without touching the list.
                adapter.itemRange(state.items)
                binding.progressLayout.visibility = View.GONE
            }
            is BillArchiveListUiState.Idle -> {
                binding.progressLayout.visibility = View.VISIBLE
            }
            is BillArchiveListUiState.LoadComplete -> {
                binding.progressLayout.visibility = View.GONE
            }
        }
    }

    override fun onDetach() {
        // The listener is cleared so that no navigation goes through a host this fragment is no
        // longer attached to.
        navigationListener = null
        super.onDetach()
    }

    /**
     * The current screen is replaced through the host listener with a BillDetailsFragment that
     * carries all four values in a BillDetailsArgument.
     */
    private fun openDetails(billId: String, isArchive: Boolean, billNumber: String, commission: Float?) {
        navigationListener?.replaceToDirect(
            BaseFragment.newInstance(
                BillDetailsFragment(),
                BillDetailsArgument(billId, isArchive, billNumber, commission)
            )
        )
    }

    private fun showArchiveButton(isVisible: Boolean) {
        binding.billListArchive.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun performAction(action: SingleAction) {
        when (action) {
            is BillArchiveListAction.ShowArchive -> showArchiveButton(action.isVisible)
            is BillArchiveListAction.OpenDetails -> openDetails(action.billId, action.isArchive, action.billNumber, action.commission)
        }
    }

    companion object {
        /**
         * Other screens use this key to send a fragment result that makes this list reload.
         */
        const val RESULT_BILL = "result_bill"
    }

}
