/*
 * Binds a paged list of IssueOldItem records to RecyclerView rows. A position whose item is still
 * null gets a loader row, and a loaded position gets a full bid row. getItemViewType picks the
 * type from getItem, onCreateViewHolder inflates the matching layout, and onBindViewHolder passes
 * the item, or null for loaders, to the holder's bind. BidItemDiffUtilCallBack lets the paged list
 * tell moved, changed and unchanged rows apart by id and by the displayed fields. Row taps are
 * forwarded to the itemClickListener given to the constructor.
 */
package com.ub.smartresident.ui.main.bid.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ub.smartresident.R
import com.ub.smartresident.backend.models.answer.issue_old.IssueOldItem
import com.ub.smartresident.backend.models.answer.issue_old.IssueOldPriorityEnum
import java.text.SimpleDateFormat
import java.util.Locale
import ru.telvolin.vdome.core.utils.Action1
import ru.telvolin.vdome.core.utils.kotlin.extensions.show

class BidListAdapter(
    val itemClickListener: Action1<IssueOldItem>
): PagedListAdapter<IssueOldItem, BidListAdapter.BidItemViewHolder>(BidItemDiffUtilCallBack()) {

    companion object{
        /**
         * View type codes are 0 for a position not loaded yet and 1 for a loaded item;
         * getItemViewType and onCreateViewHolder must agree on them.
         */
        private const val LOADING_VIEW_TYPE =   0
        private const val ITEM_VIEW_TYPE =      1
    }

    /**
     * Rows are inflated with attachToRoot false because RecyclerView attaches them itself; any
     * type code other than the two constants throws IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BidItemViewHolder =
            when(viewType) {
                LOADING_VIEW_TYPE -> LoadingViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_bid_list_loader, parent, false))
                ITEM_VIEW_TYPE -> ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_bid_list, parent, false))
                else -> throw IllegalArgumentException("Unknown viewType for BidListAdapter: $viewType")
            }

    /**
     * Loader rows are bound with null because they have no item; every other type gets the item at
     * that position.
     */
    override fun onBindViewHolder(holder: BidItemViewHolder, position: Int) {
        when(holder.itemViewType) {
            LOADING_VIEW_TYPE -> holder.bind(null)
            else -> holder.bind(getItem(position))
        }
    }

    /**
     * A null from getItem marks a position the paged list has not loaded yet, so it gets the
     * loader layout.
     */
    override fun getItemViewType(position: Int) =
        if (getItem(position) == null) LOADING_VIEW_TYPE else ITEM_VIEW_TYPE

    // region ItemDiffUtilCallBack
    class BidItemDiffUtilCallBack: DiffUtil.ItemCallback<IssueOldItem>() {
        /**
         * Row identity is the issue id; only rows with equal ids are then checked with
         * areContentsTheSame.
         */
        override fun areItemsTheSame(oldItem: IssueOldItem, newItem: IssueOldItem) = oldItem.id == newItem.id
        /**
         * Title, content, status, priority, company name and start time are compared. A change in
         * any of them rebinds the row.
         */
        override fun areContentsTheSame(oldItem: IssueOldItem, newItem: IssueOldItem) =
                oldItem.title == newItem.title && oldItem.content == newItem.content && oldItem.status == newItem.status &&
                        oldItem.priority == newItem.priority && oldItem.priorityTitle == newItem.priorityTitle &&
                        oldItem.company?.name == newItem.company?.name && oldItem.startDateTime == newItem.startDateTime
    }
    // endregion

    // region BidItemViewHolder

    /** Base bid item view holder class */
    abstract class BidItemViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) { abstract fun bind(adapterItem: IssueOldItem?) }

    // region ItemViewHolder

    /** Holds bid item views */
    inner class ItemViewHolder(itemView: View): BidItemViewHolder(itemView) {

        /**
         * Colors the status views, fills title and content, and then takes one of two paths. With
         * no company name it shows a priority-colored line and hides the time. With a company name
         * it shows the company line and the time. status must be non-null, and in the no-company
         * case so must priorityTitle, or the !! operator throws.
         */
        override fun bind(adapterItem: IssueOldItem?) {
            // The listener is set before the null check and replaced on every rebind, so a
            // recycled row reports the item it currently shows.
            itemView.setOnClickListener { itemClickListener.call(adapterItem) }

            // NOTE: Item can be null if paged list does not have results
            return if(adapterItem == null) Unit else itemView.run {

                // region BID STATUS

                val statusColor =
                        ContextCompat.getColor(context, adapterItem.status!!.color)

                // The same resolved status color tints both the status bar and the status label.
                findViewById<View>(R.id.item_bid_list_status_line).setBackgroundColor(
                        statusColor
                )

                findViewById<TextView>(R.id.item_bid_list_status_text).setTextColor(
                        statusColor
                )

                // endregion

                // region TITLE, TIME, CONTENT

                findViewById<TextView>(R.id.item_bid_list_title).text = adapterItem.title

                // Check if company field specified
                if(adapterItem.company?.name.isNullOrEmpty()) {

                    // NOTE: If company not specified, priority field is used

                    // Display priority
                    findViewById<TextView>(R.id.item_bid_list_company).run {
                        // region Find priority text color resource
                        val priorityColorRes =
                                when(adapterItem.priority) {
                                    // HIGHEST and HIGH share raspberry and MEDIUM is banana. LOW,
                                    // LOWEST and any other value, including null, fall back to
                                    // apple.
                                    IssueOldPriorityEnum.HIGHEST ->
                                        R.color.normal_raspberry
                                    IssueOldPriorityEnum.HIGH ->
                                        R.color.normal_raspberry
                                    IssueOldPriorityEnum.MEDIUM ->
                                        R.color.dark_banana
                                    IssueOldPriorityEnum.LOW ->
                                        R.color.normal_apple
                                    IssueOldPriorityEnum.LOWEST ->
                                        R.color.normal_apple
                                    else -> R.color.normal_apple
                                }
                        // endregion
                        text = SpannableStringBuilder(
                                "Обращение ${context.getString( R.string.activity_list_issue_tv_company, adapterItem.numId, adapterItem.priorityTitle)}" // NOTE: Verbose hardcoded.
                        ).apply {
                            // indexOf finds the first occurrence of priorityTitle in the built
                            // text, and the span is placed there. For example, a 4-character title
                            // starting at index 20 is colored from 20 up to 24, end exclusive. The
                            // formatted string must contain the title: otherwise indexOf returns
                            // -1 and setSpan throws.
                            val indexOfPriority =
                                    indexOf(adapterItem.priorityTitle!!)

                            // Apply priority span only to priority text
                            setSpan(
                                    ForegroundColorSpan(
                                            ContextCompat.getColor(context, priorityColorRes)
                                    ), indexOfPriority,
                                    indexOfPriority + adapterItem.priorityTitle.length,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }

                    // Hide bid start time
                    findViewById<View>(R.id.item_bid_list_time).show(false)

                    // Display adapterItem status
                    findViewById<TextView>(R.id.item_bid_list_status_text).setText(adapterItem.status.title)
                }
                else {

                    // Display company name
                    findViewById<TextView>(R.id.item_bid_list_company).run {
                        // Uses the same format resource as the priority branch, with the company
                        // name in place of the priority title.
                        text = context.getString(R.string.activity_list_issue_tv_company, adapterItem.numId, adapterItem.company?.name)
                    }

                    // Display bid start time
                    findViewById<TextView>(R.id.item_bid_list_time).apply {
                        // Undoes the hide from the other branch, since a recycled row may earlier
                        // have been bound to an item without a company.
                        show(true)
                    }

                    // Display adapterItem status
                    findViewById<TextView>(R.id.item_bid_list_status_text).run { setText(adapterItem.status.title) }
                }

                // Show bid start time
                findViewById<TextView>(R.id.item_bid_list_time).run { text =
                        if (adapterItem.startDateTime != 0L)
                            // This runs after either branch, so the time text is set even when the
                            // view is hidden. DateFormat.format reads startDateTime as epoch
                            // milliseconds in the default locale and time zone. A value of 0 means
                            // not set and shows the not-set prefix instead of a date.
                            context.getString(R.string.activity_dashboard_issue_time_start_prefix,
                            SimpleDateFormat("HH:mm dd.MM.yyyy", Locale.getDefault()).format(adapterItem.startDateTime))
                        else context.getString(R.string.activity_dashboard_issue_time_start_not_set_prefix)
                }

                // Content is filled on both paths, after the time.
                findViewById<TextView>(R.id.item_bid_list_content).text = adapterItem.content
            }
        }
    }
    // endregion

    // region LoadingViewHolder
    inner class LoadingViewHolder(itemView: View): BidItemViewHolder(itemView) { override fun bind(adapterItem: IssueOldItem?) { } }
    // endregion

    // endregion
}
