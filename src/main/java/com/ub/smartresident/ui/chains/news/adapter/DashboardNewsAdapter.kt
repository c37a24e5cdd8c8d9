/*
 * Lists dashboard news items, each showing an image set from the News object and its theme as the
 * title, and reports a tap on a row to the listener passed in.
 */
package com.ub.smartresident.ui.chains.news.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ub.smartresident.R
import com.ub.smartresident.backend.models.answer.News
import com.ub.smartresident.utils.kotlin.extensions.setNewsImageBackGround
import ru.telvolin.vdome.core.utils.Action1

/**
 * Адаптер новостей для дашборда
 */
class DashboardNewsAdapter(val clickListener: Action1<News>) : RecyclerView.Adapter<DashboardNewsAdapter.NewsViewHolder>() {

    private val newsList = mutableListOf<News>()

    /**
     * Copies the items, so later changes to the caller's list do not reach the adapter until
     * setList is called again.
     */
    fun setList(list: List<News>) {
        newsList.clear()
        newsList.addAll(list)
        // Replaces all rows at once: every visible holder is rebound, with no per-item animation.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.news_dashboard_item, parent, false)
        return NewsViewHolder(v)
    }

    override fun getItemCount(): Int = newsList.size

    override fun onBindViewHolder(holder: NewsViewHolder, position: Int) {
        val news = newsList[position]
        holder.image.setNewsImageBackGround(news)
        holder.title.text = news.theme
        // Reassigned on each bind so that a recycled holder reports the news it currently shows.
        holder.itemView.setOnClickListener { clickListener.call(news) }
    }

    class NewsViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val image: ImageView = v.findViewById(R.id.dashboard_news_list_item_image)
        val title: TextView = v.findViewById(R.id.dashboard_news_list_item_title)
    }
}
