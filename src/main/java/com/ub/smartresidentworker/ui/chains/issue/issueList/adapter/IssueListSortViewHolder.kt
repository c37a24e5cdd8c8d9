/*
 * Binds the header row: it shows the title of the current sort type and forwards card taps to the
 * adapter's listener, passing the root view. The null-safe lookups skip either step if an id is
 * missing.
 */
package com.ub.smartresidentworker.ui.chains.issue.issueList.adapter

import android.view.View
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.ub.smartresidentworker.backend.models.answer.IssueListSortType

import ru.telvolin.vdome.resident.worker.R

class IssueListSortViewHolder constructor(val v: View) : RecyclerView.ViewHolder(v) {

    fun bind(sortClickListener: View.OnClickListener, sortType: IssueListSortType) {
        v.findViewById<TextView>(R.id.tv_sort)?.setText(sortType.title)
        v.findViewById<CardView>(R.id.cv_item)?.setOnClickListener {
            sortClickListener.onClick(v)
        }
    }
}
