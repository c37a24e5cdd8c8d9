/*
 * Fills one issue card from an IssueItemShort: title, number, a coloured status line, start time,
 * address, group and photo-proof icons, and an add-message area that is hidden for closed issues.
 * Text comes from PreferenceUtils.getString by resource id. The resolved status text is also used
 * as a span offset, so the format strings must lay it out where those offsets expect. Views are
 * looked up once when the holder is built and are reused as RecyclerView recycles it. For that
 * reason bind sets every text and visibility on each call, so no earlier issue's state is left
 * behind.
 */
package com.ub.smartresidentworker.ui.chains.issue.issueList.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.ub.smartresidentworker.backend.models.answer.IssueItemShort
import com.ub.smartresidentworker.backend.models.answer.IssueStatusType
import com.ub.smartresidentworker.ui.chains.issue.getCompleteAddress
import com.ub.smartresidentworker.ui.chains.issue.setAddress
import com.ub.smartresidentworker.ui.chains.issue.withPrefixFont
import com.ub.smartresidentworker.utils.Action1
import com.ub.smartresidentworker.utils.PreferenceUtils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import ru.telvolin.vdome.resident.worker.R

class IssueListItemViewHolder(val v: View) : RecyclerView.ViewHolder(v) {

    private val mCardItem: LinearLayout = v.findViewById(R.id.ll_card_item)
    private val mTVTitle: TextView = v.findViewById(R.id.tv_title)
    private val mTVNumber: TextView = v.findViewById(R.id.tv_number)
    private val mTVTime: TextView = v.findViewById(R.id.tv_time)
    private val mTVAddress: TextView = v.findViewById(R.id.tv_address)
    private val mTVContent: TextView = v.findViewById(R.id.tv_content)
    private val mTVStatus: TextView = v.findViewById(R.id.tv_status)
    private val mIVGroup: ImageView = v.findViewById(R.id.iv_group)
    private val mIVPhoto: ImageView = v.findViewById(R.id.iv_photo)
    private val mLLChange: LinearLayout = v.findViewById(R.id.ll_change)
    /**
     * Kept for colour lookups when the status and priority spans are built.
     */
    private val context: Context = v.context

    fun bind(
        issueVMShort: IssueItemShort,
        issueClickListenerShort: Action1<IssueItemShort>,
        addMessageClickListener: Action1<IssueItemShort>
    ) {
        // Status and priority titles are string resource ids. The resolved text is needed here
        // because its length sets the span ranges below.
        val priority = PreferenceUtils.getString(issueVMShort.priority.title)
        val status = PreferenceUtils.getString(issueVMShort.status.title)

        // The check compares resource ids, not IssueStatusType values. Rejected and solved issues
        // show only their status, coloured end to end. Every other status also shows the priority.
        val spannableString = if (R.string.issue_status_rejected == issueVMShort.status.title ||
            R.string.issue_status_solved == issueVMShort.status.title
        ) {
            SpannableString(
                PreferenceUtils.getString(
                    R.string.activity_list_issue_citizen_tv_status_short,
                    status
                )
            ).apply {
                setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            context,
                            issueVMShort.status.color
                        )
                    ),
                    0,
                    length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        } else {
            SpannableString(
                PreferenceUtils.getString(
                    R.string.activity_list_issue_citizen_tv_status,
                    status,
                    priority
                )
            ).apply {
                // The priority colour starts at 3 + status.length and runs to the end. The format
                // must therefore put the status first and then exactly three characters before the
                // priority. For example, a 5-character status colours the text from index 8
                // onward.
                setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            context,
                            issueVMShort.priority.color
                        )
                    ),
                    3 + status.length,
                    this.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // The status colour covers the first status.length characters, which again
                // requires the status to open the formatted text.
                setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            context,
                            issueVMShort.status.color
                        )
                    ),
                    0,
                    status.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }

        mTVTitle.findViewById<TextView>(R.id.tv_title).text = issueVMShort.categoryTitle
        mTVContent.text = issueVMShort.content
        mTVNumber.text =
            PreferenceUtils.getString(R.string.activity_list_issue_citizen_tv_number, issueVMShort.numId)
        mTVStatus.text = spannableString

        // A startDateTime of 0 is treated as "not set". Any other value is read as epoch
        // milliseconds and shown as hour:minute then day.month.year in the default locale.
        val time = if (issueVMShort.startDateTime != 0L) {
            PreferenceUtils.getString(
                R.string.activity_dashboard_issue_time_start_prefix,
                SimpleDateFormat(
                    "HH:mm dd.MM.yyyy",
                    Locale.getDefault()
                )
                    .format(Date(issueVMShort.startDateTime))
            )
        } else {
            PreferenceUtils.getString(
                R.string.activity_dashboard_issue_time_start_not_set_prefix)
        }
        // The medium font styles the prefix of the time text and is reused for the address. The !!
        // assertions on the next line throw if the string or the font comes back null.
        val font: Typeface? = ResourcesCompat.getFont(
            v.context,
            R.font.mts_medium
        )
        mTVTime.text = SpannableStringBuilder(time!!).withPrefixFont(font!!)

        val address = issueVMShort.address
        // Without an address the text is cleared, so a recycled card does not keep the previous
        // issue's address.
        if (address != null) {
            mTVAddress.setAddress(
                v.resources.getCompleteAddress(address, issueVMShort.building, issueVMShort.flat),
                font
            )
        } else {
            mTVAddress.text = ""
        }

        // Only a value of true shows the group icon; any other value hides it.
        when (issueVMShort.group) {
            true -> {
                mIVGroup.visibility = View.VISIBLE
            }
            else -> {
                mIVGroup.visibility = View.GONE
            }
        }

        when (issueVMShort.requiredPhotoProof) {
            true -> {
                mIVPhoto.visibility = View.VISIBLE
            }
            else -> {
                mIVPhoto.visibility = View.GONE
            }
        }

        // Closed issues can no longer get new messages
        when {
            // Rejected, canceled and solved issues hide the add-message area. The listener is
            // attached only when the area is shown, and it captures the issue bound in this call.
            IssueStatusType.REJECTED == issueVMShort.status ||
                    IssueStatusType.CANCELED == issueVMShort.status ||
                    IssueStatusType.SOLVED == issueVMShort.status -> {
                mLLChange.visibility = View.GONE
            }
            else -> {
                mLLChange.visibility = View.VISIBLE
                mLLChange.setOnClickListener {
                    addMessageClickListener.call(issueVMShort)
                }
            }
        }

        // Set again on every bind so that a tap reports the issue currently shown, not one bound
        // earlier to this recycled holder.
        mCardItem.setOnClickListener {
            issueClickListenerShort.call(issueVMShort)
        }
    }
}
