/*
 * Shows a list of archived bills. The fragment gets its input through newInstance, passes it to an
 * injected presenter, and then draws whatever the presenter publishes. The presenter's state flow
 * fills the bill list adapter and shows or hides the empty placeholder. Its event flow opens a
 * bill's detail screen. Taps on list items go back to the presenter, so data runs from view to
 * presenter, through the flows and back to the view. Navigation and toolbar calls go through a
 * listener taken from the host context.
 */
package com.ub.smartresident.ui.chains.bill.billArchive

import ru.telvolin.vdome.core.ui.base.XBaseInputDataFragment
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ub.smartresident.R
import com.ub.smartresident.databinding.FragmentBillArchiveBinding
import com.ub.smartresident.models.ToolbarSettings
import com.ub.smartresident.ui.chains.bill.billInfo.BillInfoData
import com.ub.smartresident.ui.chains.bill.billInfo.BillInfoFragment
import com.ub.smartresident.ui.chains.bill.billList.adapter.BillListAdapter
import com.ub.smartresident.ui.main.root.RootNavigationListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.telvolin.vdome.core.utils.kotlin.extensions.show

@AndroidEntryPoint
class BillArchiveFragment :
    BillArchiveView,
    Hilt_BillArchiveFragment<BillArchiveData>() {

    private val binding: FragmentBillArchiveBinding by viewBinding(CreateMethod.BIND)
    private var navigationListener: RootNavigationListener? = null

    @Inject
    lateinit var presenter: BillArchivePresenter

    lateinit var adapter: BillListAdapter

    companion object {
        /**
         * Input data is set before the fragment is attached, because onViewCreated reads it with
         * !! and throws if it was never set.
         */
        fun newInstance(billArchiveData: BillArchiveData) = BillArchiveFragment().apply {
            (this as XBaseInputDataFragment<BillArchiveData>).setInputData(billArchiveData)
        }
    }

    override fun getLayoutResource() = R.layout.fragment_bill_archive

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves the listener null when the host does not implement
        // RootNavigationListener, and every later use goes through ?.
        navigationListener = context as? RootNavigationListener
    }

    override fun onDetach() {
        // Cleared before super so the fragment keeps no reference to the host after detaching.
        navigationListener = null
        super.onDetach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Built once per fragment instance, and onViewCreated attaches it to each new
        // RecyclerView.
        adapter = BillListAdapter {

            presenter.billItemClicked(it)
        }
    }

    private fun observeState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED, and it restarts each time
            // the view returns to that state.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                presenter.state.collect { state ->
                    adapter.updateList(state.billList)
                    binding.billArchivePlaceholder.show(state.showNoBillsPlaceholder)
                }
            }
        }
    }

    private fun observeEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                presenter.events.collect { event ->
                    when (event) {
                        is BillArchiveView.OpenBillDetailScreen -> {
                            openBillDetailScreen(event.billInfoData)
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Handed to the presenter before any other presenter call in this method.
        presenter.billArchiveData = inputData!!

        // сброс начального состояния SwipeRefreshLayout
        binding.billArchiveSwipeRefresh.isRefreshing = false
        presenter.refreshed()

        binding.billArchiveRecycler.adapter = adapter

        // Both collectors are launched here, but they start collecting only once the view
        // lifecycle reaches STARTED, after this method returns.
        observeState()
        observeEvents()

        presenter.initView()

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the detail screen sets this screen's title
        // again.
        navigationListener?.let {
            it.updateToolBar(
                toolbarSettings = ToolbarSettings(titleResId = R.string.arhive_list_toolbar_title)
            )
            it.showToolBar(true)
        }
    }

    fun openBillDetailScreen(billInfoData: BillInfoData) {
        // Does nothing when no navigation listener is attached.
        navigationListener?.navigateToDirect(BillInfoFragment.newInstance(billInfoData))
    }

}
