/*
 * Shows one issue in a RecyclerView, passes user actions to the presenter and reacts to the state
 * it emits. onAttach injects the presenter and takes the navigation listener; onViewCreated binds
 * views, sets up the adapter, starts collecting state and then calls initView. Each one-shot state
 * field (alert, edit screen, image viewer, map, clipboard) is acted on and then reported through
 * its handled call. Views are released in onDestroyView and the listener in onDetach.
 */
package com.ub.smartresidentworker.ui.chains.issue.readIssue

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ub.smartresidentworker.BaseApplication
import com.ub.smartresidentworker.backend.models.answer.DashboardIssueViewModel
import com.ub.smartresidentworker.ui.chains.imageViewer.ImageViewerData
import com.ub.smartresidentworker.ui.chains.imageViewer.ImageViewerFragment
import com.ub.smartresidentworker.ui.chains.issue.editIssue.IssueEditData
import com.ub.smartresidentworker.ui.chains.issue.editIssue.IssueEditFragment
import com.ub.smartresidentworker.ui.chains.issue.readIssue.adapter.DashboardIssueRVAdapter
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.telvolin.vdome.core.ui.base.BaseRootNavigationListener
import ru.telvolin.vdome.core.ui.base.XBaseInputDataFragment
import ru.telvolin.vdome.resident.worker.R

class IssueReadFragment:
    XBaseInputDataFragment<IssueReadData>() {

    companion object {
        /**
         * newInstance is how input data reaches the fragment; onViewCreated skips initView when
         * inputData is null.
         */
        fun newInstance(issueReadData: IssueReadData): IssueReadFragment {
            return IssueReadFragment().also {
                it.inputData = issueReadData
            }
        }
    }

    override fun getLayoutResource() = R.layout.fragment_issue_read

    override fun onResume() {
        super.onResume()
    }

    @Inject
    lateinit var presenter: IssueReadPresenter

    private var navigationListener: BaseRootNavigationListener? = null
    private var recyclerView: RecyclerView? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private lateinit var adapter: DashboardIssueRVAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs here, before onViewCreated uses the presenter; the listener stays null
        // when the host doesn't implement BaseRootNavigationListener, and navigation calls then do
        // nothing.
        BaseApplication.getFullComponent().presenterComponent().inject(this)
        navigationListener = context as? BaseRootNavigationListener
    }

    override fun onDetach() {
        navigationListener = null
        super.onDetach()
    }

    private fun setUpAdapter() {
        // Аргументы колбэка адаптера передаются в openPhoto в обратном порядке
        adapter = DashboardIssueRVAdapter(context) { first, second ->
            presenter.openPhoto(second, first)
        }
        // findViewById returns the view itself when its id matches, so a branch fires only when
        // the clicked view is that exact view; any other view matches no branch.
        adapter.setOnItemClickListener { v, _ ->
            when (v) {
                v.findViewById<View>(R.id.ll_address) -> presenter.openAddressClicked()
                v.findViewById<View>(R.id.btn_change) -> presenter.issueEditClicked()
            }
        }
        recyclerView?.adapter = adapter
    }

    private fun observeState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Состояние собираем, только пока view фрагмента находится как минимум в STARTED
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // State is collected again after each restart, so each one-shot field is followed
                // at once by its handled call, letting the presenter clear it before it could act
                // twice.
                presenter.state.collect { state ->
                    state.issue?.let {
                        showIssue(it)
                    }

                    if (state.showAddressAlert) {
                        showAddressAlert()
                        presenter.addressAlertHandled()
                    }
                    state.openEditIssue?.let {
                        openEditIssue(it)
                        presenter.editIssueHandled()
                    }
                    state.openImageViewer?.let {
                        openImageViewer(it)
                        presenter.imageViewerHandled()
                    }
                    state.openMapAddress?.let {
                        openMap(it)
                        presenter.mapHandled()
                    }
                    state.copyToClipboardAddress?.let {
                        copyAddressToClipboard(it)
                        presenter.clipboardHandled()
                    }
                }
            }
        }
    }

    fun showIssue(issue: DashboardIssueViewModel) {
        adapter.updateAdapter(issue)
    }

    fun openEditIssue(inputData: IssueEditData) {
        navigationListener?.navigateToDirect(IssueEditFragment.newInstance(inputData))
    }

    fun showAddressAlert() {
        // Without a context no dialog is shown; both buttons only notify the presenter, which
        // answers through state with a map or clipboard request.
        context?.also {
            AlertDialog.Builder(it)
                .setTitle(R.string.activity_dashboard_issue_title)
                .setPositiveButton(R.string.activity_dashboard_issue_address_btn_map) { _, i ->
                    presenter.openMapClicked()
                }
                .setNegativeButton(R.string.activity_dashboard_issue_address_btn_copy) { _, i ->
                    presenter.copyAddressClicked()
                }
                .setNeutralButton(R.string.cancel, null)
                .create()
                .show()
        }
    }

    fun copyAddressToClipboard(address: String) {
        // The safe cast leaves the manager null when there is no context, and then nothing is
        // copied.
        val clipboardManager = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        clipboardManager?.also {
            val clipData = ClipData.newPlainText(getString(R.string.activity_dashboard_issue_clip_label), address)
            it.setPrimaryClip(clipData)
        }
    }

    fun openMap(address: String) {
        context?.also {
            // The address is encoded into the query of a geo URI with 0,0 coordinates, so a maps
            // app searches by text; for example "Main St 1" becomes q=Main%20St%201.
            val uri = Uri.parse("geo:0,0?q=${Uri.encode(address)}")
            val mapIntent = Intent(Intent.ACTION_VIEW, uri);
            // Checking resolveActivity avoids calling startActivity with no app to handle it,
            // which would throw ActivityNotFoundException.
            if (mapIntent.resolveActivity(it.packageManager) != null) {
                startActivity(mapIntent)
            }
        }
    }

    fun openImageViewer(inputData: ImageViewerData) {
        navigationListener?.navigateToDirect(ImageViewerFragment.newInstance(inputData))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.issue_read_recycler_view)
        swipeRefreshLayout = view.findViewById(R.id.issue_read_swipe_refresh)
        // The spinner is hidden at once; refresh is not awaited.
        swipeRefreshLayout?.setOnRefreshListener {
            swipeRefreshLayout?.isRefreshing = false
            presenter.refresh()
        }
        // setUpAdapter must run before observeState, since showIssue uses the lateinit adapter.
        setUpAdapter()
        observeState()
        // initView runs only when both resources and input data are present; otherwise nothing is
        // loaded.
        context?.resources?.also { resources ->
            inputData?.also {
                presenter.initView(it, resources)
            }
        }
    }

    override fun onDestroyView() {
        // View references are dropped so they don't outlive the view; the adapter is replaced in
        // the next onViewCreated.
        recyclerView = null
        swipeRefreshLayout = null
        super.onDestroyView()
    }
}
