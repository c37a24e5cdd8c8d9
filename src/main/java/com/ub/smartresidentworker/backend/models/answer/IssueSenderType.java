/*
 * Roles that can send an issue message, mapped from JSON strings by Gson; an unrecognised string
 * yields null.
 */
package com.ub.smartresidentworker.backend.models.answer;

import com.google.gson.annotations.SerializedName;

public enum IssueSenderType {
    @SerializedName("DEFAULT")
    DEFAULT,
    @SerializedName("COMPANY")
    COMPANY,
    @SerializedName("WORKER")
    WORKER,
    @SerializedName("RESIDENT")
    RESIDENT,
}
