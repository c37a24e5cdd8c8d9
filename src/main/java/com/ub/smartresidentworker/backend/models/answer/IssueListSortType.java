/*
 * Lists the sort options for an issue list, each tied to a string resource for its label. The
 * SerializedName values let Gson map the JSON strings PRIORITY, DATE, STATUS and START_DATE to
 * these constants.
 */
package com.ub.smartresidentworker.backend.models.answer;

import com.google.gson.annotations.SerializedName;

import ru.telvolin.vdome.resident.worker.R;

public enum IssueListSortType {
    @SerializedName("PRIORITY")
    PRIORITY(R.string.activity_list_issue_citizen_sort_by_priority),
    @SerializedName("DATE")
    DATE(R.string.activity_list_issue_citizen_sort_by_date),
    @SerializedName("STATUS")
    STATUS(R.string.activity_list_issue_citizen_sort_by_status),
    @SerializedName("START_DATE")
    START_DATE(R.string.activity_list_issue_citizen_sort_by_time),
    ;

    /**
     * A string resource id, to be resolved through a Context before display.
     */
    private int title;

    IssueListSortType(int title) {
        this.title = title;
    }

    public int getTitle() {
        return title;
    }
}
