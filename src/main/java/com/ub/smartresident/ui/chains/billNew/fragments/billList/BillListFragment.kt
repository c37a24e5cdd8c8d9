/*
 * Shows the bill list in a pull-to-refresh recycler and routes view-model output to other screens.
 * Setup sends an Update event. The view model answers with states that fill the adapter and toggle
 * the progress overlay. It also sends one-shot actions that show the archive button, open bill
 * details or show a demo dialog. Adapter item events go straight to the view model through an
 * EventsDelegate. Navigation runs through the host context only when it implements
 * RootNavigationListener, and the reference is held only between attach and detach.
 */
package com.ub.smartresident.ui.chains.billNew.fragments.billList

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
import com.ub.smartresident.ui.chains.billNew.fragments.billArchiveList.BillArchiveListFragment
import com.ub.smartresident.ui.chains.billNew.fragments.billDetails.BillDetailsArgument
import com.ub.smartresident.ui.chains.billNew.fragments.billDetails.BillDetailsFragment
import com.ub.smartresident.ui.chains.billNew.fragments.billList.adapter.BillListAdapter
import com.ub.smartresident.ui.chains.billNew.fragments.billList.domain.BillListAction
import com.ub.smartresident.ui.chains.billNew.fragments.billList.domain.BillListUiEvent
import com.ub.smartresident.ui.chains.billNew.fragments.billList.domain.BillListUiState
import com.ub.smartresident.ui.chains.dialogs.DemoDialog
import com.ub.smartresident.ui.main.root.RootNavigationListener
import dagger.hilt.android.AndroidEntryPoint
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.mvvm.SingleAction
import ru.telvolin.lib.base.presentation.mvvm.UiState
import ru.telvolin.lib.base.presentation.utils.BaseArgument
import ru.telvolin.lib.base.presentation.view.BaseFragment

@AndroidEntryPoint
class BillListFragment :
    Hilt_BillListFragment<BaseArgument>(R.layout.fragment_bill_list_simple) {

    override val viewModel: BillListViewModel by viewModels()

    /**
     * Built lazily on first use; every item event the adapter raises is forwarded to
     * viewModel.handleEvent.
     */
    override val adapter: BillListAdapter by lazy {
        BillListAdapter(EventsDelegate(viewModel::handleEvent))
    }

    private var navigationListener: RootNavigationListener? = null
    private val binding: FragmentBillListSimpleBinding by viewBinding(CreateMethod.BIND)
    private var recycler: RecyclerView? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves the listener null when the host does not implement it, which turns
        // every navigation call below into a no-op.
        navigationListener = context as? RootNavigationListener
    }

    override fun initView() {
        recycler = view?.findViewById(R.id.recycler)
        val manager = LinearLayoutManager(context)
        recycler?.let { recycler ->
            recycler.layoutManager = manager
            // With item animations off, a full range update redraws the list without animating.
            recycler.itemAnimator = null
            recycler.adapter = adapter
        }
        // Requests a load whenever the view is set up.
        viewModel.handleEvent(BillListUiEvent.Update)
        binding.rlEvents.setOnRefreshListener {
            // The swipe spinner is hidden at once; loading feedback comes from progressLayout
            // through handleState instead.
            binding.rlEvents.isRefreshing = false
            viewModel.handleEvent(BillListUiEvent.Update)
        }
        binding.billListArchive.setOnClickListener {
            showArchive()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any result posted under RESULT_BILL reloads the list; the result bundle is ignored.
        setFragmentResultListener(RESULT_BILL) { _, _ ->
            viewModel.handleEvent(BillListUiEvent.Update)
        }
    }

    /**
     * Idle shows the progress overlay, Update replaces the adapter items and hides it, and
     * LoadComplete only hides it.
     */
    override fun handleState(state: UiState) {
        when (state) {
            is BillListUiState.Update -> {
                adapter.itemRange(state.items)
                binding.progressLayout.visibility = View.GONE
            }
            is BillListUiState.Idle -> {
                binding.progressLayout.visibility = View.VISIBLE
            }
            is BillListUiState.LoadComplete -> {
                binding.progressLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Packs the four values into BillDetailsArgument and replaces the current screen through the
     * host; nothing happens when no listener is attached.
     */
    private fun openDetails(billId: String, isArchive: Boolean, billNumber: String, commission: Float?) {
        navigationListener?.replaceToDirect(
            BaseFragment.newInstance(
                BillDetailsFragment(),
                BillDetailsArgument(
                    billId,
                    isArchive,
                    billNumber,
                    commission
                )
            )
        )
    }

    private fun showArchiveButton(isVisible: Boolean) {
        binding.billListArchive.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun showArchive() {
        navigationListener?.replaceToDirect(
            BaseFragment.newInstance(BillArchiveListFragment())
        )
    }

    override fun performAction(action: SingleAction) {
        when (action) {
            is BillListAction.ShowArchive -> showArchiveButton(action.isVisible)
            is BillListAction.OpenDetails -> openDetails(
                action.billId,
                action.isArchive,
                action.billNumber,
                action.commission
            )
            is BillListAction.ShowDemoInstruction -> {
                // The tag check stops repeated actions from stacking dialogs, and nothing is shown
                // while the fragment has no context.
                if (childFragmentManager.findFragmentByTag(DemoDialog::class.java.name) == null && context!=null)
                    DemoDialog().show(childFragmentManager, DemoDialog::class.java.name)
            }

        }
    }

    /**
     * Drops the host reference before detaching, so the fragment keeps no hold on the activity
     * afterwards.
     */
    override fun onDetach() {
        navigationListener = null
        super.onDetach()
    }

    companion object {
        /**
         * Result key whose arrival triggers a reload of the list.
         */
        const val RESULT_BILL = "result_bill"
    }

}
