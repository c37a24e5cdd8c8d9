/*
 * Gson model wrapping a mutable list of Content items, empty by default.
 */
package com.ub.smartresident.backend.models

import com.google.gson.annotations.SerializedName

data class CountersDevice(
  @SerializedName("content")
  var content: MutableList<Content> = mutableListOf()
)
