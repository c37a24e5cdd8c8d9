/*
 * Dashboard news entry of type 5 holding a news list and a nullable adapter. compareItem first
 * requires the older entry to be news data with an adapter equal by ==, then compares the lists
 * item by item.
 */
package com.ub.smartresident.ui.main.dashboard.data

import com.ub.smartresident.backend.models.answer.News
import com.ub.smartresident.ui.chains.news.adapter.DashboardNewsAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType

data class DashboardNewsData(
    var adapter: DashboardNewsAdapter?,
    val newsList: List<News>,
) : IItemType {

    override fun getItemType(): Int = 5

    override fun itemId(): String {
        return DASHBOARD_NEWS_ID
    }

    override fun compareItem(old: IItemType): Boolean {
        return old is DashboardNewsData && adapter == old.adapter && compareItems(old)
    }

    /**
     * Returns Any's identity hash instead of the data-class hash, so two equal instances may give
     * different hashes.
     */
    override fun hashCode(): Int {
        return super.hashCode()
    }

    private fun compareItems(old: DashboardNewsData): Boolean {
        // Size is checked first because zip stops at the shorter list; with equal sizes each pair
        // must match on every field below, so one edited message makes the whole block differ.
        if (!newsList.size.equals(old.newsList.size)) return false
        newsList.zip(old.newsList).forEach {
            if (it.first.id != it.second.id) return false
            if (it.first.theme != it.second.theme) return false
            if (it.first.message != it.second.message) return false
            if (it.first.image != it.second.image) return false
            if (it.first.files != it.second.files) return false
            if (it.first.recipientIds != it.second.recipientIds) return false
            if (it.first.createdBy != it.second.createdBy) return false
            if (it.first.updatedBy != it.second.updatedBy) return false
            if (!it.first.createdAt.equals(it.second.createdAt)) return false
            if (!it.first.updatedAt.equals(it.second.updatedAt)) return false
        }
        return true
    }

    class Door(
        val name: String
    )

    companion object {
        const val DASHBOARD_NEWS_ID = "DashboardNewsData"
    }

}
