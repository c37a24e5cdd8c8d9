/*
 * Backs a ViewPager2 with one issue-list page per creator type. The page count equals the list
 * size, and each position builds a new IssueListFragment for the creator type at that index.
 */
package com.ub.smartresidentworker.ui.main.issueDashboard.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.ub.smartresidentworker.models.IssueCreatorType
import com.ub.smartresidentworker.ui.chains.issue.issueList.IssueListData
import com.ub.smartresidentworker.ui.chains.issue.issueList.IssueListFragment

class ListDashboardAdapter(
    private val issueCreatorList: List<IssueCreatorType>,
    fragment: Fragment
) : FragmentStateAdapter(fragment) {
    override fun createFragment(position: Int): Fragment =
        IssueListFragment.newInstance(IssueListData(issueCreatorList[position]))

    override fun getItemCount(): Int = issueCreatorList.size
}
