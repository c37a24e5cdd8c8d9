/*
 * Screen callbacks: bind a LiveData of paged news to the list, and set the toolbar subtitle.
 */
package com.ub.smartresident.ui.chains.news.newsList

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.ub.smartresident.backend.models.answer.News
import ru.telvolin.vdome.core.ui.base.XBaseView

interface NewsListView : XBaseView {

    fun initNewsListAdapter(livePagedList: LiveData<PagedList<News>>)

    fun setupToolbar(subTitle: String?)
}
