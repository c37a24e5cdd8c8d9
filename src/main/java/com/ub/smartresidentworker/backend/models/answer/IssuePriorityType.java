/*
 * Issue priority levels read from JSON by Gson, each carrying a string resource for its label and
 * a color resource for display. The enum is also Parcelable: a constant is written as its ordinal
 * and CREATOR looks it up again in values(), so the declaration order defines what each stored int
 * means.
 */
package com.ub.smartresidentworker.backend.models.answer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import ru.telvolin.vdome.resident.worker.R;

public enum IssuePriorityType implements Parcelable {
    /**
     * HIGHEST and HIGH share a color, as do LOW and LOWEST, so only the title tells them apart on
     * screen.
     */
    @SerializedName("HIGHEST")
    HIGHEST(R.string.issue_priority_highest, R.color.mts_red),
    @SerializedName("HIGH")
    HIGH(R.string.issue_priority_high, R.color.mts_red),
    @SerializedName("MEDIUM")
    MEDIUM(R.string.issue_priority_medium, R.color.yellowish_orange),
    @SerializedName("LOW")
    LOW(R.string.issue_priority_low, R.color.dark_sea_green_two),
    @SerializedName("LOWEST")
    LOWEST(R.string.issue_priority_lowest, R.color.dark_sea_green_two),
    ;

    /**
     * Resource ids, not resolved strings or colors; they need a Context to turn into values.
     */
    private int title;
    private int color;

    IssuePriorityType(int title, int color) {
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
     * Reading an int outside 0 to 4 throws ArrayIndexOutOfBoundsException instead of returning
     * null.
     */
    public static final Creator<IssuePriorityType> CREATOR = new Creator<IssuePriorityType>() {
        @Override
        public IssuePriorityType createFromParcel(Parcel in) {
            // Example: a parcel holding 2 gives values()[2], which is MEDIUM.
            return IssuePriorityType.values()[in.readInt()];
        }

        @Override
        public IssuePriorityType[] newArray(int size) {
            return new IssuePriorityType[size];
        }
    };

    /**
     * The flags argument is ignored and exactly one int is written per constant, so a reader must
     * take exactly one int back.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // CREATOR restores the constant by its ordinal
        parcel.writeInt(ordinal());
    }

    /**
     * No file descriptors are written, hence zero.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
