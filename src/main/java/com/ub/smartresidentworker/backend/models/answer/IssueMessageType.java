/*
 * Kinds of issue messages, read from JSON by Gson through the SerializedName strings; an unknown
 * string becomes null.
 */
package com.ub.smartresidentworker.backend.models.answer;

import com.google.gson.annotations.SerializedName;

public enum IssueMessageType {
    @SerializedName("CHANGE_STATUS")
    CHANGE_STATUS,
    @SerializedName("MESSAGE")
    MESSAGE,
    @SerializedName("SUPPLEMENT")
    SUPPLEMENT,
}
