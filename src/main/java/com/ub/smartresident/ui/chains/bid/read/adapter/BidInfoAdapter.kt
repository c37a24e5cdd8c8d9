/*
 * Renders one issue as a vertical list: a header row with status, number, priority or company,
 * start time, description, photo pager and action buttons, followed by one timeline row per
 * message. The whole issue is held in one field set through swapData, and both row kinds read from
 * it, so every bind reflects the latest response. The last row is always a synthetic entry dated
 * at the issue's creation, so the timeline ends with the issue's own creation event. Image clicks
 * and the edit, cancel and remove buttons are forwarded to the callbacks passed to the
 * constructor.
 */
package com.ub.smartresident.ui.chains.bid.read.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator
import com.ub.smartresident.R
import com.ub.smartresident.backend.models.answer.issue_old.FileOldItem
import com.ub.smartresident.backend.models.answer.issue_old.IssueOldInfoResponse
import com.ub.smartresident.backend.models.answer.issue_old.IssueOldMessageTypeEnum
import com.ub.smartresident.backend.models.answer.issue_old.IssueOldPriorityEnum
import com.ub.smartresident.backend.models.answer.issue_old.IssueOldTypeEnum
import com.ub.smartresident.backend.models.answer.issue_old.MessageOldItem

import java.text.SimpleDateFormat
import java.util.Locale

import ru.telvolin.vdome.core.ui.base.adapter.XBaseViewHolderItemBinder
import ru.telvolin.vdome.core.utils.Action1
import ru.telvolin.vdome.core.utils.Action2
import ru.telvolin.vdome.core.utils.kotlin.extensions.show

/**
 * Adapter for the issue details screen; the file and picture callbacks are nullable, and a null
 * callback makes image taps do nothing.
 */
class BidInfoAdapter(
  val editClickListener: Action1<View>,
  val cancelClickListener: Action1<View>,
  val removeClickListener: Action1<View>,
  val fileClickListener: Action2<String, List<String>>?,
  val picClickListener: Action2<String, List<String>>?
) : RecyclerView.Adapter<BidInfoAdapter.BidInfoViewHolder>() {

  /**
   * Single source for all rows; null means the list is empty.
   */
  private var issueOldInfo: IssueOldInfoResponse? = null

  /**
   * Replaces the issue and rebinds every row through notifyDataSetChanged, because the header and
   * all timeline rows depend on it; passing null clears the list.
   */
  fun swapData(issueOldInfo: IssueOldInfoResponse?) {
    this.issueOldInfo = issueOldInfo
    notifyDataSetChanged()
  }

  /**
   * Any view type other than the two constants throws, so new row kinds need a constant, a layout
   * and a holder here.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BidInfoViewHolder {
    return when (viewType) {
      TYPE_HEADER -> {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_bid_info_header, parent, false)
        HeaderViewHolder(view)
      }
      TYPE_HISTORY -> {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_bid_info_history, parent, false)
        HistoryViewHolder(view)
      }
      else -> throw IllegalArgumentException("Unknown viewType for BidInfoAdapter: $viewType")
    }
  }

  /**
   * The cast is chosen by the holder's view type, which getItemViewType ties to position 0 for the
   * header.
   */
  override fun onBindViewHolder(holder: BidInfoViewHolder, position: Int) {
    if (holder.itemViewType == TYPE_HEADER) {
      holder as HeaderViewHolder
      holder.bind(issueOldInfo)
    } else {
      holder as HistoryViewHolder
      holder.bind(getItem(position))
    }
  }

  override fun getItemViewType(position: Int): Int {
    return if (position == 0) TYPE_HEADER else TYPE_HISTORY
  }

  override fun getItemCount(): Int {
    // Header plus messages plus one trailing synthetic row; for example 3 messages give 5 rows:
    // header at 0, messages at 1 to 3, synthetic at 4. A non-null issue with no messages still
    // yields 2.
    return if (issueOldInfo == null) 0 else 2 + (issueOldInfo?.messages?.size ?: 0)
  }

  /**
   * Shifts by one for the header; past the last message getOrNull returns null, so a
   * MessageOldItem carrying only the issue's createdAt is built for the final row.
   */
  private fun getItem(position: Int): MessageOldItem? {
    return issueOldInfo?.let { info ->
      info.messages?.getOrNull(position - 1) ?: MessageOldItem(createdAt = info.createdAt)
    }
  }

  abstract class BidInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

  /**
   * Binds position 0 from the whole issue response.
   */
  inner class HeaderViewHolder(itemView: View) : BidInfoViewHolder(itemView), XBaseViewHolderItemBinder<IssueOldInfoResponse> {
    private lateinit var imageAdapter: BidImageAdapter
    private var imageList: List<String>? = null
    /**
     * Lets the click lambda read this holder's current imageList rather than a copy taken at
     * construction.
     */
    private val headerViewHolder = this

    /**
     * The pager adapter is created once per holder and reused on every bind; the click lambda
     * looks up imageList at tap time, so it passes the photos of the most recent bind.
     */
    init {
      imageAdapter = BidImageAdapter { fileName ->
        picClickListener?.call(fileName, headerViewHolder.imageList)
      }
    }

    override fun bind(data: IssueOldInfoResponse?) {
      @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
      val item = data ?: return

      itemView.apply {
        // Status must be set; the !! throws when it is null. Its color tints both the status line
        // and the status text.
        val color = ContextCompat.getColor(context, item.status!!.color)
        findViewById<View>(R.id.item_bid_info_header_status_line).setBackgroundColor(color)
        findViewById<TextView>(R.id.item_bid_info_header_status).setTextColor(color)

        findViewById<TextView>(R.id.item_bid_info_header_title).text = item.categoryTitle

        // Without a company name, the heading shows a prefix plus the number and priority, with
        // only the priority title colored; otherwise it shows number and company.
        if (item.company?.name.isNullOrEmpty()) {
          val priorityColor = when (item.priority) {
            IssueOldPriorityEnum.HIGHEST, IssueOldPriorityEnum.HIGH -> R.color.normal_raspberry
            IssueOldPriorityEnum.MEDIUM -> R.color.dark_banana
            // A null priority gets the same green as the low priorities.
            IssueOldPriorityEnum.LOW, IssueOldPriorityEnum.LOWEST, null -> R.color.normal_apple
          }

          val priorityString = "Обращение " +
            context.getString(R.string.activity_list_issue_tv_company, item.numId, item.priorityTitle)
          // The span covers the first occurrence of priorityTitle in the full string, which starts
          // after the 10-character prefix; a title of length 6 found at index s spans s to s+6.
          // priorityTitle must be non-null here or the !! throws.
          val priorityStart = priorityString.indexOf(item.priorityTitle!!)
          val priorityFinish = priorityStart + item.priorityTitle.length
          val spannableString = SpannableStringBuilder(priorityString)

          spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, priorityColor)),
            priorityStart,
            priorityFinish,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
          )
          findViewById<TextView>(R.id.item_bid_info_header_company).text = spannableString
          findViewById<View>(R.id.item_bid_info_header_time).show(false)
          findViewById<TextView>(R.id.item_bid_info_header_status).setText(item.status.title)
          findViewById<View>(R.id.item_bid_info_header_divider).show(true)
        } else {
          findViewById<TextView>(R.id.item_bid_info_header_company).text =
            context.getString(R.string.activity_list_issue_tv_company, item.numId, item.company?.name)
          findViewById<View>(R.id.item_bid_info_header_time).show(true)
          findViewById<TextView>(R.id.item_bid_info_header_status).setText(
            if (item.status == IssueOldTypeEnum.NEW) {
              R.string.activity_list_issue_status_new_2
            } else {
              item.status.title
            }
          )
          findViewById<View>(R.id.item_bid_info_header_divider).show(false)
        }
        // Zero means no start time was set; otherwise the value is formatted as epoch
        // milliseconds. The text is set even when the time view is hidden in the no-company
        // branch.
        findViewById<TextView>(R.id.item_bid_info_header_time).text = if (item.startDateTime != 0L) {
          context.getString(
            R.string.activity_dashboard_issue_time_start_prefix,
            SimpleDateFormat("HH:mm dd.MM.yyyy", Locale.getDefault()).format(item.startDateTime)
          )
        } else {
          context.getString(R.string.activity_dashboard_issue_time_start_not_set_prefix)
        }

        findViewById<TextView>(R.id.item_bid_info_header_content).text = item.content

        // The photo block is hidden when there are no photos, and the pager is only attached when
        // there are some.
        findViewById<View>(R.id.item_bid_info_header_container).show(!item.photos.isNullOrEmpty())

        imageList = item.photos
        if (!item.photos.isNullOrEmpty()) {
          findViewById<ViewPager2>(R.id.item_bid_info_header_container_content).adapter = imageAdapter
          findViewById<WormDotsIndicator>(R.id.item_bid_info_header_container_points).setViewPager2(
            findViewById(R.id.item_bid_info_header_container_content)
          )
          imageAdapter.setItems(item.photos)
          // Dots appear only when there is more than one photo to swipe between.
          findViewById<View>(R.id.item_bid_info_header_container_points).show(item.photos.size > 1)
        }

        // For the four listed statuses the action area is hidden; for every other status edit and
        // cancel are shown. The remove button is hidden in both cases.
        when (item.status) {
          IssueOldTypeEnum.CANCELED,
          IssueOldTypeEnum.SOLVED,
          IssueOldTypeEnum.REJECTED,
          IssueOldTypeEnum.POSTED -> {
            findViewById<View>(R.id.item_bid_info_header_divider2).show(false)
            findViewById<View>(R.id.item_bid_info_header_remove_btn).show(false)
            findViewById<View>(R.id.item_bid_info_header_edit_cancel).show(false)
          }
          else -> {
            findViewById<View>(R.id.item_bid_info_header_divider2).show(true)
            findViewById<View>(R.id.item_bid_info_header_remove_btn).show(false)
            findViewById<View>(R.id.item_bid_info_header_edit_cancel).show(true)
          }
        }

        // Listeners are reset on each bind and pass the tapped view to the callback.
        findViewById<LinearLayout>(R.id.item_bid_info_header_edit_btn).setOnClickListener {
          editClickListener.call(it)
        }

        findViewById<LinearLayout>(R.id.item_bid_info_header_cancel_btn).setOnClickListener {
          cancelClickListener.call(it)
        }

        findViewById<LinearLayout>(R.id.item_bid_info_header_remove_btn).setOnClickListener {
          removeClickListener.call(it)
        }
      }
    }
  }

  /**
   * Binds one timeline row for positions 1 and above, including the trailing synthetic row.
   */
  inner class HistoryViewHolder(itemView: View) : BidInfoViewHolder(itemView), XBaseViewHolderItemBinder<MessageOldItem> {
    private lateinit var imageAdapter: BidHistoryImageAdapter
    private var imageList: List<String>? = null
    private val historyViewHolder = this

    /**
     * One file pager adapter per holder; taps report the file id together with the image ids
     * stored by the latest bind.
     */
    init {
      imageAdapter = BidHistoryImageAdapter { fileName ->
        fileClickListener?.call(fileName, historyViewHolder.imageList)
      }
    }

    override fun bind(data: MessageOldItem?) {
      @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
      val item = data ?: return
      // Russian month names with the literal word between date and time, for example 05 марта 2024
      // в 14:30.
      val sdf = SimpleDateFormat("dd MMMM yyyy 'в' HH:mm", Locale("ru"))

      itemView.apply {
        // The final row is the synthetic creation entry, so it shows a fixed title instead of
        // message text.
        if (adapterPosition == itemCount - 1) {
          findViewById<TextView>(R.id.item_bid_info_history_content).setText(R.string.activity_list_issue_default_history_title)
        } else {
          findViewById<TextView>(R.id.item_bid_info_history_content).text = item.text
        }

        // A sender outside the three known kinds, including the synthetic row's, hides the title.
        when (item.issueMessageSender) {
          IssueOldMessageTypeEnum.COMPANY -> {
            findViewById<TextView>(R.id.item_bid_info_history_title).setText(
              R.string.activity_dashboard_issue_dispatcher_message
            )
            findViewById<View>(R.id.item_bid_info_history_title).show(true)
          }
          IssueOldMessageTypeEnum.WORKER -> {
            findViewById<TextView>(R.id.item_bid_info_history_title).setText(
              R.string.activity_dashboard_issue_worker_message
            )
            findViewById<View>(R.id.item_bid_info_history_title).show(true)
          }
          IssueOldMessageTypeEnum.RESIDENT -> {
            findViewById<TextView>(R.id.item_bid_info_history_title).setText(
              R.string.activity_dashboard_issue_resident_message_expand_issue
            )
            findViewById<View>(R.id.item_bid_info_history_title).show(true)
          }
          else -> {
            findViewById<View>(R.id.item_bid_info_history_title).show(false)
          }
        }
        // Formats createdAt as epoch milliseconds; on the last row this is the issue's creation
        // time.
        findViewById<TextView>(R.id.item_bid_info_history_date).text = sdf.format(item.createdAt)

        var photos: MutableList<String> = mutableListOf()

        // Keeps only files whose content type starts with image, for example image/jpeg, and
        // collects their ids; a null file list leaves the list empty.
        item.files?.let { files ->
          photos = (files
            .filter { it.contentType?.startsWith("image") == true }
            .map(FileOldItem::id)
            .toMutableList())
        }

        // Stored even when empty so the click lambda never reports photos from a previously bound
        // message.
        imageList = photos

        if (photos.size > 0) {
          findViewById<View>(R.id.item_bid_info_history_container).show(true)
          findViewById<ViewPager2>(R.id.item_bid_info_history_container_content).adapter = imageAdapter
          findViewById<WormDotsIndicator>(R.id.item_bid_info_history_container_points).setViewPager2(
            findViewById(R.id.item_bid_info_history_container_content)
          )
          imageAdapter.setItems(photos)
          findViewById<View>(R.id.item_bid_info_history_container_points).show(photos.size > 1)
        } else {
          findViewById<View>(R.id.item_bid_info_history_container).show(false)
        }

        // Two rows means only header plus the synthetic row, so the timeline connectors are all
        // hidden.
        if (itemCount == 2) {
          findViewById<View>(R.id.item_bid_info_history_top).visibility = View.INVISIBLE
          findViewById<View>(R.id.item_bid_info_history_bottom_1).visibility = View.INVISIBLE
          findViewById<View>(R.id.item_bid_info_history_bottom_2).visibility = View.INVISIBLE
        } else {
          // The first timeline row hides its upper connector, the last hides its lower ones, and
          // middle rows show all three. INVISIBLE keeps the space so rows stay aligned.
          when (adapterPosition) {
            1 -> {
              findViewById<View>(R.id.item_bid_info_history_top).visibility = View.INVISIBLE
              findViewById<View>(R.id.item_bid_info_history_bottom_1).visibility = View.VISIBLE
              findViewById<View>(R.id.item_bid_info_history_bottom_2).visibility = View.VISIBLE
            }
            itemCount - 1 -> {
              findViewById<View>(R.id.item_bid_info_history_top).visibility = View.VISIBLE
              findViewById<View>(R.id.item_bid_info_history_bottom_1).visibility = View.INVISIBLE
              findViewById<View>(R.id.item_bid_info_history_bottom_2).visibility = View.INVISIBLE
            }
            else -> {
              findViewById<View>(R.id.item_bid_info_history_top).visibility = View.VISIBLE
              findViewById<View>(R.id.item_bid_info_history_bottom_1).visibility = View.VISIBLE
              findViewById<View>(R.id.item_bid_info_history_bottom_2).visibility = View.VISIBLE
            }
          }
        }
      }
    }
  }

  /**
   * Row kinds returned by getItemViewType and matched in onCreateViewHolder.
   */
  companion object {
    private const val TYPE_HEADER = 0
    private const val TYPE_HISTORY = 1
  }
}
