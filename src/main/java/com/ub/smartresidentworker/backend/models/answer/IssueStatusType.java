/*
 * Issue statuses read from JSON by Gson, each with a string resource for its label and a color
 * resource for display. Parcelable support writes a constant's ordinal and CREATOR reads it back
 * through values(), so reordering or inserting constants changes how stored ints decode.
 */
package com.ub.smartresidentworker.backend.models.answer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import ru.telvolin.vdome.resident.worker.R;

/**
 * IN_PROGRESS, CLARIFY and TO_APPROVE share one color and REJECTED and CANCELED share another, so
 * color alone cannot identify a status.
 */
public enum IssueStatusType implements Parcelable {
    @SerializedName("NEW")
    NEW(R.string.issue_status_new, R.color.dodger_blue),
    @SerializedName("IN_PROGRESS")
    IN_PROGRESS(R.string.issue_status_in_progress, R.color.dark_banana),
    @SerializedName("SOLVED")
    SOLVED(R.string.issue_status_solved, R.color.dark_apple),
    @SerializedName("CLARIFY")
    CLARIFY(R.string.issue_status_clarify, R.color.dark_banana),
    @SerializedName("REJECTED")
    REJECTED(R.string.issue_status_rejected, R.color.grey_sky),
    @SerializedName("CANCELED")
    CANCELED(R.string.issue_status_canceled, R.color.grey_sky),
    @SerializedName("TO_APPROVE")
    TO_APPROVE(R.string.issue_status_in_approve, R.color.dark_banana),
    ;

    /**
     * Resource ids that must be resolved through a Context before use.
     */
    private int title;
    private int color;

    IssueStatusType(int title, int color) {
        this.title = title;
        this.color = color;
    }

    public int getTitle() {
        return title;
    }

    public int getColor() {
        return color;
    }

    /**
     * An int outside 0 to 6 makes createFromParcel throw ArrayIndexOutOfBoundsException.
     */
    public static final Creator<IssueStatusType> CREATOR = new Creator<IssueStatusType>() {
        @Override
        public IssueStatusType createFromParcel(Parcel in) {
            // Example: an int of 4 maps to values()[4], REJECTED; values() returns a fresh array
            // on every read.
            return IssueStatusType.values()[in.readInt()];
        }

        @Override
        public IssueStatusType[] newArray(int size) {
            return new IssueStatusType[size];
        }
    };

    /**
     * The flags parameter is unused and a single int is written, matching the single readInt in
     * CREATOR.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // CREATOR restores the constant by its ordinal
        parcel.writeInt(ordinal());
    }

    /**
     * Returns zero because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
