/*
 * Carries the read, opened and deleted states of one message, which Gson reads and writes under
 * the keys read, opened and deleted.
 */
package ru.telvolin.push.unc.data.network.search

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All three states are declared non-nullable.
 */
data class FlagsValue(
    /**
     * Признак прочитанности сообщения
     */
    @Expose
    @SerializedName("read")
    val read: Boolean,

    /**
     * Признак открытости сообщения
     */
    @Expose
    @SerializedName("opened")
    val opened: Boolean,

    /**
     * Признак удалённости сообщения
     */
    @Expose
    @SerializedName("deleted")
    val deleted: Boolean
)
