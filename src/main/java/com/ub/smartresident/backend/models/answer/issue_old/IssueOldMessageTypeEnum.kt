/*
 * Lists the values Gson reads from and writes to the JSON sender field of an old issue message,
 * each matched by the exact string in @SerializedName. The set mixes sender roles with issue
 * status words. Each constant is also Parcelable, so it can travel inside a parcelled message. It
 * is stored as its ordinal alone.
 */
package com.ub.smartresident.backend.models.answer.issue_old

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

enum class IssueOldMessageTypeEnum: Parcelable {
    @SerializedName("COMPANY")
    COMPANY,
    @SerializedName("RESIDENT")
    RESIDENT,
    @SerializedName("OPERATOR")
    OPERATOR,
    @SerializedName("WORKER")
    WORKER,
    @SerializedName("DEFAULT")
    DEFAULT,
    @SerializedName("CREATE")
    CREATE,
    @SerializedName("NEW")
    NEW,
    @SerializedName("IN_MODERATION")
    IN_MODERATION,
    @SerializedName("POSTED")
    POSTED,
    @SerializedName("SOLVED")
    SOLVED,
    @SerializedName("RETURNED")
    RETURNED,
    @SerializedName("CANCELLED")
    CANCELLED,
    @SerializedName("REJECTED")
    REJECTED;

    companion object CREATOR : Parcelable.Creator<IssueOldMessageTypeEnum> {
        /**
         * Looks the constant up by the index written in writeToParcel; an index outside values()
         * throws ArrayIndexOutOfBoundsException.
         */
        override fun createFromParcel(parcel: Parcel) =
            IssueOldMessageTypeEnum.values()[parcel.readInt()]

        override fun newArray(size: Int): Array<IssueOldMessageTypeEnum?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the position is written, so adding or reordering constants changes what an already
        // written parcel decodes to.
        dest.writeInt(ordinal)
    }

    override fun describeContents() = 0
}
