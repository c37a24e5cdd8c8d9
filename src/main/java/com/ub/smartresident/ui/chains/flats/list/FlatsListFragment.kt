/*
 * Shows the resident's flats as a list, a loading spinner or an empty-state splash, all driven by
 * an injected presenter. In onViewCreated the fragment looks up its views and starts collecting
 * the presenter's state and event streams. Only then does it pass its input data to the presenter
 * and call initView. On every onResume it rebuilds the toolbar through the host's
 * RootNavigationListener and asks the presenter for the flat list again. Each state emission
 * selects one of the three display modes, while one-shot events trigger navigation, such as
 * opening a flat's info screen. Clicks on list items and on the toolbar add view are forwarded to
 * the presenter, not handled here.
 */
package com.ub.smartresident.ui.chains.flats.list

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.ub.smartresident.R
import com.ub.smartresident.backend.models.answer.ResidentFlatItem
import com.ub.smartresident.models.ToolbarSettings
import com.ub.smartresident.ui.chains.flats.info.FlatInfoData
import com.ub.smartresident.ui.chains.flats.info.FlatInfoFragment
import com.ub.smartresident.ui.chains.flats.list.adapter.FlatListAdapter
import com.ub.smartresident.ui.main.root.RootNavigationListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.telvolin.design.Button
import ru.telvolin.vdome.core.utils.kotlin.extensions.show

@AndroidEntryPoint
class FlatsListFragment : Hilt_FlatsListFragment<FlatsListData>(), FlatsListView {

    companion object {

        /**
         * Create the fragment through this method, because onViewCreated reads inputData with !!
         * and an instance built without it throws when its view is created.
         */
        fun newInstance(flatsListData: FlatsListData): FlatsListFragment =
            FlatsListFragment().apply {
                inputData = flatsListData
            }
    }

    @Inject
    lateinit var presenter: FlatsListPresenter

    /**
     * Built once per fragment instance, so the adapter outlives view recreation and is reattached
     * to each new RecyclerView in onViewCreated. The click lambda reads the presenter only when a
     * click happens, which is after injection.
     */
    private val flatListAdapter = FlatListAdapter(
        flatClickLListener = {
            presenter.flatItemClicked(it)
        }
    )

    private var recyclerFlatList: RecyclerView? = null
    private var flatsProgressBar: ProgressBar? = null
    private var includeNoFlatsSplash: ConstraintLayout? = null
    private var includeNoFlatsAddFlatBtn: Button? = null

    private var navigationListener: RootNavigationListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Null when the host activity does not implement RootNavigationListener; then the toolbar
        // updates and navigation below are skipped through the ?. calls.
        navigationListener = context as? RootNavigationListener
    }

    override fun onDetach() {
        navigationListener = null
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()

        navigationListener?.apply {
            updateToolBar(
                ToolbarSettings(
                    titleResId = R.string.flat_list_title,
                    viewMenuAction = getAddFlatView()
                )
            )
            showToolBar(true)
        }

        // Runs on every resume, so the list is requested again each time the user returns to this
        // screen, not only on first display.
        presenter.getFlatList()
    }

    private fun getAddFlatView(): View {
        // Inflated with no parent, so the root's XML layout params are dropped and are set
        // explicitly below. A new view is built on each onResume.
        return LayoutInflater.from(context)
            .inflate(R.layout.toolbar_add_menu_item, null)
            .apply {
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER
                )
                setOnClickListener {
                    presenter.addButtonClicked()
                }
            }
    }

    private fun observeState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view lifecycle is at least STARTED, and is cancelled
            // and restarted with it, so the UI is not updated while the view is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

                presenter.state.collect { state ->

                    when {
                        // Order decides ties: loading wins over empty. For example, isLoading=true
                        // with isEmpty=true still shows the spinner, and the list is shown only
                        // when both flags are false.
                        state.isLoading -> showLoading()

                        state.isEmpty -> showNoFlats()

                        else -> showFlatList(state.flatList)
                    }
                }
            }
        }
    }

    private fun observeEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                presenter.events.collect { event ->

                    when (event) {
                        is FlatsListView.openFlatInfo -> openFlatInfo(event.flatItem)

                        FlatsListView.openSearchFlat -> openSearchFlat()
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerFlatList = view.findViewById(R.id.recyclerFlatList)
        flatsProgressBar = view.findViewById(R.id.flatsProgressBar)

        recyclerFlatList?.adapter = flatListAdapter

        includeNoFlatsSplash = view.findViewById(R.id.include_no_flats_splash)

        includeNoFlatsAddFlatBtn = view.findViewById(R.id.include_no_flats_add_flat_btn)
        includeNoFlatsAddFlatBtn?.setOnClickListener {
            openSearchFlat()
        }

        // Both collectors are launched before the presenter gets its data and initView runs, so
        // output produced during initialization already has a collector.
        observeState()
        observeEvents()

        presenter.flatsListData = inputData!!
        presenter.initView()
    }

    /**
     * The fragment instance can outlive its view, so the view references are cleared here to avoid
     * holding a destroyed hierarchy. This is why every view access uses ?.
     */
    override fun onDestroyView() {
        recyclerFlatList = null
        flatsProgressBar = null
        includeNoFlatsSplash = null
        includeNoFlatsAddFlatBtn = null
        super.onDestroyView()
    }

    fun showLoading() {
        includeNoFlatsSplash?.show(false)
        recyclerFlatList?.show(false)

        flatsProgressBar?.visibility = View.VISIBLE
    }

    fun showFlatList(list: List<ResidentFlatItem>) {
        flatsProgressBar?.visibility = View.GONE
        includeNoFlatsSplash?.show(false)

        flatListAdapter.submitList(list)
        recyclerFlatList?.show(true)
    }

    /**
     * Handles the openFlatInfo event by wrapping the selected item in FlatInfoData and asking the
     * host to navigate directly to the info screen. Nothing happens if no listener is attached.
     */
    fun openFlatInfo(flatItem: ResidentFlatItem) {
        navigationListener?.navigateToDirect(
            FlatInfoFragment.newInstance(
                FlatInfoData(
                    flatItem = flatItem
                )
            )
        )
    }

    fun openSearchFlat() {
        // TODO open search flat to add flat
    }

    /**
     * Counterpart of showFlatList and showLoading: each mode leaves exactly one of spinner, splash
     * and list visible.
     */
    fun showNoFlats() {
        flatsProgressBar?.visibility = View.GONE
        includeNoFlatsSplash?.show(true)
        recyclerFlatList?.show(false)
    }

    /**
     * Layout inflated by the base class. It must contain every view id looked up in onViewCreated.
     */
    override fun getLayoutResource(): Int {
        return R.layout.fragment_flats_list
    }
}
