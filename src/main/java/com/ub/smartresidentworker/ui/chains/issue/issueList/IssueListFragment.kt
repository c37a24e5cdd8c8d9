/*
 * Shows a list of issues by rendering state collected from an injected presenter. onAttach injects
 * the presenter and picks up the host's navigation listener. The adapter built in onCreate sends
 * item clicks, add-message clicks and sort clicks back to the presenter. onViewCreated binds the
 * views, starts collecting state and passes the input data to the presenter. Each emitted state
 * sets the progress and list visibility, and each one-shot flag (sort dialog, read screen, edit
 * screen) is acted on and then reported back through its matching handled call.
 */
package com.ub.smartresidentworker.ui.chains.issue.issueList

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.cardview.widget.CardView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.skydoves.powermenu.PowerMenu
import com.skydoves.powermenu.PowerMenuItem
import com.skydoves.powermenu.kotlin.powerMenu
import com.ub.smartresidentworker.BaseApplication
import com.ub.smartresidentworker.backend.models.answer.IssueItemShort
import com.ub.smartresidentworker.backend.models.answer.IssueListSortType
import com.ub.smartresidentworker.ui.chains.issue.editIssue.IssueEditData
import com.ub.smartresidentworker.ui.chains.issue.editIssue.IssueEditFragment
import com.ub.smartresidentworker.ui.chains.issue.issueList.adapter.IssueListAdapter
import com.ub.smartresidentworker.ui.chains.issue.issueList.menu.IssueSortMenuFactory
import com.ub.smartresidentworker.ui.chains.issue.readIssue.IssueReadData
import com.ub.smartresidentworker.ui.chains.issue.readIssue.IssueReadFragment
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.telvolin.vdome.core.ui.base.BaseRootNavigationListener
import ru.telvolin.vdome.core.ui.base.XBaseInputDataFragment
import ru.telvolin.vdome.core.ui.custom.ProgressLayout
import ru.telvolin.vdome.resident.worker.R

class IssueListFragment : XBaseInputDataFragment<IssueListData>() {

    companion object {
        /**
         * setInputData stores the data before the fragment is attached, and onViewCreated reads it
         * back as inputData.
         */
        fun newInstance(issueListData: IssueListData): IssueListFragment {
            return IssueListFragment().apply {
                setInputData(issueListData)
            }
        }
    }

    @Inject
    lateinit var presenter: IssueListPresenter

    private var progressLayout: ProgressLayout? = null
    private var recyclerView: RecyclerView? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var emptyPlaceholder: CardView? = null

    private lateinit var adapter: IssueListAdapter

    private val sortMenu: PowerMenu? by powerMenu<IssueSortMenuFactory>()

    private var navigationListener: BaseRootNavigationListener? = null

    override fun getLayoutResource(): Int = R.layout.fragment_issues_list

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection must happen here, before onCreate, because the adapter's lambdas and
        // onViewCreated both use the presenter.
        BaseApplication.getFullComponent().presenterComponent().inject(this)

        // The as? cast leaves the listener null when the host does not implement
        // BaseRootNavigationListener, and both navigation methods then do nothing.
        navigationListener = context as? BaseRootNavigationListener
    }

    override fun onDetach() {
        navigationListener = null

        super.onDetach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is created once per fragment rather than per view. Its lambdas read the
        // presenter only when a click happens.
        adapter = IssueListAdapter(
            { presenter.issueClicked(it) },
            { presenter.addMessageToIssueClicked(it) },
            { presenter.showSortTypeClicked() }
        )
    }

    private fun observeState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED. It is cancelled on stop and
            // restarted on start, so the current state is drawn again after returning to the
            // screen.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                presenter.state.collect { s ->
                    showProgress(s.isLoading)
                    showIssueList(s.issueListShort, s.sortType)
                    // Each one-shot flag is acted on first and only then acknowledged to the
                    // presenter.
                    if (s.showSortDialog) {
                        showSortDialog()
                        presenter.sortDialogHandled()
                    }
                    s.openShowIssueScreen?.let {
                        openShowIssueScreen(it)
                        presenter.showIssueScreenHandled()
                    }
                    s.openEditIssueScreen?.let {
                        openEditIssueScreen(it)
                        presenter.editIssueScreenHandled()
                    }
                }
            }
        }
    }

    override fun showProgress(show: Boolean) {
        progressLayout?.visibility = if (show) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun showIssueList(list: List<IssueItemShort>, sortType: IssueListSortType) {
        // For an empty list the adapter is left unchanged, so any earlier items stay in it, hidden
        // behind the placeholder.
        if (list.isEmpty()) {
            emptyPlaceholder?.visibility = View.VISIBLE
            recyclerView?.visibility = View.GONE
        } else {
            adapter.setList(list, sortType)
            emptyPlaceholder?.visibility = View.GONE
            recyclerView?.visibility = View.VISIBLE
        }
    }

    fun openShowIssueScreen(data: IssueReadData) {
        navigationListener?.navigateToDirect(
            IssueReadFragment.newInstance(data)
        )
    }

    fun openEditIssueScreen(data: IssueEditData) {
        navigationListener?.navigateToDirect(
            IssueEditFragment.newInstance(data)
        )
    }

    fun showSortDialog() {
        sortMenu?.apply {
            // Items are cleared before being added again so that repeated openings do not
            // duplicate entries. Each item is tagged with its sort type, and the click listener
            // reads that tag back, passing null if the tag is not a sort type.
            clearItems()
            IssueListSortType.values().forEach { addItem(PowerMenuItem(context?.getString(it.title), tag = it)) }
            setOnMenuItemClickListener { position, item ->
                presenter.sortChanged(item.tag as? IssueListSortType)
            }

            setShowBackground(true)

            // The menu is anchored to the list, so it only appears while the view exists, between
            // onViewCreated and onDestroyView.
            recyclerView?.let {
                showAsAnchorRightTop(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.issue_list_recycler_view)
        swipeRefreshLayout = view.findViewById(R.id.issue_list_swipe_refresh)
        progressLayout = view.findViewById(R.id.component_progress_control)
        emptyPlaceholder = view.findViewById(R.id.issue_list_empty_placeholder)
        recyclerView?.adapter = adapter
        // A pull-to-refresh asks the presenter for fresh data, and the result arrives through the
        // collected state.
        swipeRefreshLayout?.setOnRefreshListener {
            // Loading is shown by the progress layout, so the swipe indicator is hidden at once
            swipeRefreshLayout?.isRefreshing = false
            presenter.refresh()
        }
        observeState()
        // When no input data was set, initView is not called.
        inputData?.let { presenter.initView(it) }
    }

    override fun onDestroyView() {
        // The view references are dropped once the view is gone, while the adapter is kept for the
        // next view.
        recyclerView = null
        swipeRefreshLayout = null
        progressLayout = null
        emptyPlaceholder = null
        super.onDestroyView()
    }
}
