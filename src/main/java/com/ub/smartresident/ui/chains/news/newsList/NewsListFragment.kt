/*
 * Shows a paged list of news and opens a news detail screen when an item is tapped. Callers of the
 * NewsListView methods hand over a LiveData of paged news, which the fragment observes and pushes
 * into the adapter, and supply a toolbar subtitle. Navigation and toolbar changes go through the
 * host activity, held as a RootNavigationListener only between onAttach and onDetach.
 */
package com.ub.smartresident.ui.chains.news.newsList

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ub.smartresident.R
import com.ub.smartresident.backend.models.answer.News
import com.ub.smartresident.databinding.FragmentNewsListBinding
import com.ub.smartresident.models.ToolbarSettings
import com.ub.smartresident.ui.chains.news.newsInfo.NewsInfoData
import com.ub.smartresident.ui.chains.news.newsInfo.NewsInfoFragment
import com.ub.smartresident.ui.chains.news.newsList.adapter.NewsListAdapter
import com.ub.smartresident.ui.main.root.RootNavigationListener
import javax.inject.Inject
import ru.telvolin.vdome.core.ui.base.XBaseInputDataFragment

class NewsListFragment : XBaseInputDataFragment<NewsListData>(), NewsListView {

    @Inject
    lateinit var presenter: NewsListPresenter

    private val binding: FragmentNewsListBinding by viewBinding(CreateMethod.BIND)

    private var navigationListener: RootNavigationListener? = null

    override fun getLayoutResource(): Int = R.layout.fragment_news_list

    /**
     * Built with the fragment, so it outlives each view; a tap opens NewsInfoFragment with that
     * news and a null second value, and does nothing while no listener is attached.
     */
    private val newsAdapter = NewsListAdapter {
        navigationListener?.navigateToDirect(NewsInfoFragment.newInstance(NewsInfoData(it, null)))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Stays null when the host does not implement RootNavigationListener, which turns off
        // navigation and toolbar updates.
        navigationListener = context as? RootNavigationListener
    }

    override fun onDetach() {
        // Cleared before super so no reference to the detached activity remains.
        navigationListener = null

        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.newsListRecycler.adapter = newsAdapter
    }

    override fun initNewsListAdapter(livePagedList: LiveData<PagedList<News>>) {
        // Each PagedList the LiveData emits replaces the adapter's list, and the adapter's diff
        // callback works out the changes.
        livePagedList.observe(this) {
            newsAdapter.submitList(it)
        }
    }

    override fun setupToolbar(subTitle: String?) {
        // Title is always the news list string resource; a null subtitle is passed through as is.
        navigationListener?.let {
            it.updateToolBar(
                ToolbarSettings(
                    R.string.news_list_title, subTitle
                )
            )
            it.showToolBar(true)
        }
    }

    companion object {
        /**
         * Input data is stored before the fragment is added, so it is there once the fragment
         * starts.
         */
        fun newInstance(newsListData: NewsListData) = NewsListFragment().apply {
            setInputData(newsListData)
        }
    }
}
