/*
 * Maps the JSON status strings of an old issue to constants that each carry a string resource for
 * the status label and a color resource for it. Gson picks the constant by the @SerializedName
 * text, and parcelling keeps only the ordinal. Several statuses share a label or color, so the UI
 * cannot tell them apart by those values alone.
 */
package com.ub.smartresident.backend.models.answer.issue_old

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ub.smartresident.R

/**
 * title is an R.string id and color an R.color id; both must be resolved through Resources before
 * use.
 */
enum class IssueOldTypeEnum(val title: Int, val color: Int ): Parcelable {
    @SerializedName("NEW")
    NEW(R.string.activity_list_issue_status_new, R.color.normal_blueberry),
    @SerializedName("IN_PROGRESS")
    IN_PROGRESS(R.string.activity_list_issue_status_in_progress, R.color.dark_banana),
    /**
     * CLARIFY reuses the in-progress label and the dark_banana color, so it looks the same as
     * IN_PROGRESS when shown.
     */
    @SerializedName("CLARIFY")
    CLARIFY(R.string.activity_list_issue_status_in_progress, R.color.dark_banana),
    @SerializedName("TO_APPROVE")
    TO_APPROVE(R.string.activity_list_issue_status_to_approve, R.color.dark_banana),
    @SerializedName("SOLVED")
    SOLVED(R.string.activity_list_issue_status_solved, R.color.dark_apple),
    @SerializedName("REJECTED")
    REJECTED(R.string.activity_list_issue_status_rejected, R.color.grey_sky),
    /**
     * The JSON value here is spelled CANCELED, while the message-type enum uses CANCELLED, so each
     * enum accepts only its own spelling.
     */
    @SerializedName("CANCELED")
    CANCELED(R.string.activity_list_issue_status_cancel, R.color.grey_sky),
    @SerializedName("ON_CONTROL")
    ON_CONTROL(R.string.activity_list_issue_status_on_control, R.color.dark_banana),
    @SerializedName("TO_POST")
    TO_POST(R.string.activity_list_issue_status_to_post, R.color.dark_banana),
    @SerializedName("POSTED")
    POSTED(R.string.activity_list_issue_status_posted, R.color.normal_blueberry),
    @SerializedName("IN_MODERATION")
    IN_MODERATION(R.string.activity_list_issue_status_in_moderation, R.color.dark_banana);

    companion object CREATOR : Parcelable.Creator<IssueOldTypeEnum> {
        /**
         * The index comes from writeToParcel; for example 4 gives SOLVED. An index at or above the
         * eleven constants throws.
         */
        override fun createFromParcel(parcel: Parcel) =
            IssueOldTypeEnum.values()[parcel.readInt()]

        override fun newArray(size: Int): Array<IssueOldTypeEnum?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Adding or reordering constants changes which status an existing parcel maps to.
        dest.writeInt(ordinal)
    }

    override fun describeContents() = 0
}
