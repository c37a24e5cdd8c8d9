/*
 * Feeds a RecyclerView with one sort header followed by one row per issue. The header sits at
 * adapter position 0, and the issue at position p is list[p - 1]. setList swaps in the issues and
 * the sort type together and redraws every row. The three click listeners given to the constructor
 * are handed to the holders each time a row is bound, so the holders keep no listeners of their
 * own.
 */
package com.ub.smartresidentworker.ui.chains.issue.issueList.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ub.smartresidentworker.backend.models.answer.IssueItemShort
import com.ub.smartresidentworker.backend.models.answer.IssueListSortType
import com.ub.smartresidentworker.utils.Action1

import ru.telvolin.vdome.resident.worker.R

class IssueListAdapter(
    val issueClickListenerShort: Action1<IssueItemShort>,
    val addMessageClickListener: Action1<IssueItemShort>,
    val sortClickListener: View.OnClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var TYPE_SORT: Int = 0
    private val TYPE_ISSUE: Int = 1
    private var list: List<IssueItemShort> = emptyList()
    private var sortType: IssueListSortType = IssueListSortType.DATE

    /**
     * Call this whenever the issues or the sort order change. notifyDataSetChanged rebinds every
     * visible row, the header included, so the sort label and the issue rows always match.
     */
    fun setList(newList: List<IssueItemShort>, type: IssueListSortType) {
        list = newList
        sortType = type
        notifyDataSetChanged()
    }

    // The first row is the sort header, the issues follow it
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            TYPE_SORT
        } else {
            TYPE_ISSUE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_SORT) {
            val inflateSort: View = LayoutInflater.from(parent.context).inflate(
                R.layout.recycler_view_issue_list_citizen_sort_item,
                parent,
                false
            )
            IssueListSortViewHolder(inflateSort)
        } else {
            val inflateShort: View = LayoutInflater.from(parent.context).inflate(
                R.layout.issue_list_item,
                parent,
                false
            )
            IssueListItemViewHolder(inflateShort)
        }
    }

    /**
     * The header counts as one extra row, so 3 issues give 4 rows. An empty list gives 0 rows,
     * which hides the header as well.
     */
    override fun getItemCount(): Int {
        return if (list.isEmpty()) {
            0
        } else {
            list.size + 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder,
                                  position: Int) {
        if (holder is IssueListSortViewHolder) {
            holder.bind(sortClickListener, sortType)
        } else if (holder is IssueListItemViewHolder) {
            // The position is shifted by one to skip the header, so position 1 binds list[0] and
            // the last position binds list[list.size - 1].
            holder.bind(
                list[position - 1],
                issueClickListenerShort,
                addMessageClickListener
            )
        }
    }
}
