/*
 * Gson model holding one nullable url read from the JSON field url.
 */
package com.ub.smartresident.ui.main.dashboard.data

import com.google.gson.annotations.SerializedName

data class ImgUrl(
    @SerializedName("url") var url: String? = null,
)
