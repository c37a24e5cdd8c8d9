/*
 * Shows issue lists as labelled tabs over a ViewPager2 and hands user actions to an injected
 * presenter. The presenter is injected in onAttach. onViewCreated starts collecting the
 * presenter's state flow and event flow, then calls initView. State carries one-shot flags for the
 * logout alert and the issue detail, which the fragment acknowledges back to the presenter after
 * acting on them. Events trigger the same three actions directly. The tab mediator is kept in a
 * field so it can be detached when the list changes or the view is destroyed.
 */
package com.ub.smartresidentworker.ui.main.issueDashboard

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ub.smartresidentworker.BaseApplication
import com.ub.smartresidentworker.models.IssueCreatorType
import com.ub.smartresidentworker.ui.chains.issue.readIssue.IssueReadData
import com.ub.smartresidentworker.ui.chains.issue.readIssue.IssueReadFragment
import com.ub.smartresidentworker.ui.main.issueDashboard.adapter.ListDashboardAdapter
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.telvolin.vdome.core.ui.base.BaseRootNavigationListener
import ru.telvolin.vdome.core.ui.base.XBaseInputDataFragment
import ru.telvolin.vdome.resident.worker.R

class IssueDashboardFragment : XBaseInputDataFragment<IssueDashboardData>() {

    @Inject
    lateinit var presenter: IssueDashboardPresenter
    private var navigationListener: BaseRootNavigationListener? = null
    /**
     * Last list bound to the pager, compared by equality so an unchanged list does not rebuild the
     * tabs.
     */
    private var shownIssueCreators: List<IssueCreatorType>? = null
    private var tabLayoutMediator: TabLayoutMediator? = null

    override fun getLayoutResource(): Int {

        return R.layout.fragment_issue_dashboard
    }

    override fun onAttach(context: Context) {

        super.onAttach(context)
        BaseApplication.getFullComponent()
            .presenterComponent()
            .inject(this)

        // Stays null when the host does not implement the listener, and then opening an issue
        // detail does nothing.
        navigationListener = context as? BaseRootNavigationListener
    }

    override fun onDetach() {

        navigationListener = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        observeState()
        observeEvents()

        // When no input data was set, a default IssueDashboardData is passed instead.
        inputData?.let { presenter.initView(it) } ?: presenter.initView(IssueDashboardData())
    }

    override fun onDestroyView() {

        // Detaching unhooks the mediator from the destroyed view's tab layout and pager.
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        super.onDestroyView()
    }

    private fun observeState() {

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled below STARTED and relaunched on return, so showIssueLists
            // can run many times with the same list.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                presenter.state.collect { state ->
                    showIssueLists(state.issueCreators)

                    if (state.showLogoutAlert) {
                        showLogoutAlert()
                        // Reported right after showing the dialog, because any later state that
                        // still has the flag set would open another dialog.
                        presenter.logoutAlertHandled()
                    }

                    state.openIssueDetail?.let {
                        openIssueDetailScreen(it)
                        presenter.issueDetailHandled()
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
                        is IssueDashboardView.ShowIssueLists -> showIssueLists(event.issueCreators)
                        IssueDashboardView.ShowLogoutAlert -> showLogoutAlert()
                        is IssueDashboardView.OpenIssueDetailScreen -> openIssueDetailScreen(event.issueReadData)
                    }
                }
            }
        }
    }

    fun showIssueLists(issueCreators: List<IssueCreatorType>) {

        // Nothing is bound while the fragment has no fragment manager.
        fragmentManager?.let {
            // The same list already bound to this view keeps its pages and selected tab.
            val viewPager = view?.findViewById<ViewPager2>(R.id.issue_dashboard_view_pager)
            // A list equal to the bound one returns here only if the pager still has an adapter,
            // so a recreated view with a null adapter is always rebound.
            if (viewPager?.adapter != null && issueCreators == shownIssueCreators) return
            shownIssueCreators = issueCreators

            val adapter = ListDashboardAdapter(issueCreators, this)

            view?.findViewById<ViewPager2>(R.id.issue_dashboard_view_pager)?.apply {
                // Swiping is turned off, so pages change only when a tab is selected.
                isUserInputEnabled = false
                this.adapter = adapter
            }

            val tabLayout = view?.findViewById<TabLayout>(R.id.issue_dashboard_tab_layout)
            // The old mediator is detached before a new one attaches to the same tab layout and
            // pager.
            tabLayoutMediator?.detach()
            tabLayoutMediator = TabLayoutMediator(tabLayout!!, view?.findViewById(R.id.issue_dashboard_view_pager)!!) { tab, position ->
                when (issueCreators[position]) {
                    IssueCreatorType.COMPANY -> tab.setText(R.string.activity_list_issue_tab_company)
                    IssueCreatorType.RESIDENT -> tab.setText(R.string.activity_list_issue_tab_resident)
                    else -> Unit
                }
            }.also { mediator -> mediator.attach() }
        }
    }

    fun showLogoutAlert() {

        context?.let { ctx ->
            AlertDialog.Builder(ctx)
                .setMessage(R.string.exit_alert)
                .setPositiveButton(R.string.exit) { dialogInterface, _ ->
                    presenter.logout()
                    // The dialog is closed only after logout has been requested from the
                    // presenter.
                    dialogInterface.cancel()
                }.setNegativeButton(R.string.cancel) { dialogInterface, _ ->
                    dialogInterface.cancel()
                }.show()
        }
    }

    fun openIssueDetailScreen(issueReadData: IssueReadData) {

        navigationListener?.navigateToDirect(IssueReadFragment.newInstance(issueReadData))
    }

    companion object {

        fun newInstance(issueDashboardData: IssueDashboardData = IssueDashboardData()): IssueDashboardFragment {

            val fragment = IssueDashboardFragment()
            // The input is kept on the instance and passed to the presenter in onViewCreated.
            fragment.inputData = issueDashboardData

            return fragment
        }
    }
}
