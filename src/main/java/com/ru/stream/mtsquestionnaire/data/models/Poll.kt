/*
 * Poll entry whose JSON keys match its camelCase property names. PollsLocalStorageImpl stores
 * these objects as JSON, so the keys also shape the cache.
 */
package com.ru.stream.mtsquestionnaire.data.models

import com.google.gson.annotations.SerializedName

data class Poll(
    @SerializedName("id")
    var id: String,

    @SerializedName("url")
    var url: String,

    @SerializedName("displayDelay")
    var displayDelay: Long,

    @SerializedName("displayAfter")
    var displayAfter: Long,

    @SerializedName("expireAfter")
    var expireAfter: Long
)
