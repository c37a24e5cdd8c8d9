/*
 * Binds paged news into a RecyclerView, showing a loading row wherever the paged list still holds
 * a null placeholder and a full news row otherwise. The view type is picked per position from
 * getItem, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills item rows
 * and attaches the click callback. The diff callback lets the adapter apply only the changes when
 * a new PagedList is submitted.
 */
package com.ub.smartresident.ui.chains.news.newsList.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.ub.smartresident.R
import com.ub.smartresident.backend.models.answer.News
import com.ub.smartresident.utils.UrlHelper
import ru.telvolin.vdome.core.utils.Action1
import ru.telvolin.vdome.core.utils.kotlin.extensions.getSmartWordDate

class NewsListAdapter(val clickListener: Action1<News>) :
    PagedListAdapter<News, NewsListAdapter.NewsBaseViewHolder>(NewsDiffUtilCallback()) {


    companion object {
        private const val LOADING_VIEW_TYPE = 0
        private const val ITEM_VIEW_TYPE = 1
    }

    /**
     * For 20 positions with 15 to 19 not loaded yet, 0 to 14 give ITEM_VIEW_TYPE and 15 to 19 give
     * LOADING_VIEW_TYPE.
     */
    override fun getItemViewType(position: Int): Int =
        if (getItem(position) == null) LOADING_VIEW_TYPE else ITEM_VIEW_TYPE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsBaseViewHolder {

        return if (viewType == ITEM_VIEW_TYPE) {
            NewsItemViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_news_list, parent, false)
            )
        } else {
            NewsLoadingViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_news_list_loading, parent, false)
            )
        }
    }

    override fun onBindViewHolder(
        holder: NewsBaseViewHolder, position: Int
    ) {
        // Loading rows get no click listener; item rows look the item up again through
        // getItem(position) when clicked.
        if (holder.itemViewType == LOADING_VIEW_TYPE) {
            holder.bind(null)
        } else {
            holder.bind(getItem(position))
            holder.itemView.setOnClickListener { clickListener.call(getItem(position)) }
        }
    }

    abstract class NewsBaseViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        abstract fun bind(news: News?)
    }

    inner class NewsItemViewHolder(val v: View) : NewsBaseViewHolder(v) {
        override fun bind(news: News?) {
            news?.let {
                with(itemView) {

                    findViewById<TextView>(R.id.news_list_item_title).text = it.theme
                    (findViewById<TextView>(R.id.news_list_item_date)).text =
                        it.createdAt.getSmartWordDate()

                    // An image is loaded only when the news has an image id; Picasso fetches the
                    // UrlHelper file URL into the view.
                    if (it.image?.id != null) {


                        Picasso.get().load(UrlHelper.getFileUrl(it.image.id))
                            .into(findViewById<ImageView>(R.id.news_list_item_image))
                    } else {
                        findViewById<View>(R.id.news_list_item_image).visibility = View.GONE
                    }
                    findViewById<TextView>(R.id.news_list_item_short_message).text = it.message

                    // The separator is shown for every item except the last one
                    val isNotLastElement = position < itemCount - 1
                    findViewById<View>(R.id.grey_separator).isVisible = isNotLastElement
                }
            }
        }
    }

    inner class NewsLoadingViewHolder(v: View) : NewsBaseViewHolder(v) {

        /**
         * Nothing to fill; the loading layout is static.
         */
        override fun bind(news: News?) {

        }
    }

    class NewsDiffUtilCallback : DiffUtil.ItemCallback<News>() {
        /**
         * Items match by News equality; contents then compare only createdAt and id.
         */
        override fun areItemsTheSame(
            oldItem: News, newItem: News
        ): Boolean = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: News, newItem: News
        ): Boolean = oldItem.createdAt == newItem.createdAt && oldItem.id == newItem.id
    }
}
