/*
 * Reference to a parent grant, holding its grant ID and the ID of the object it covers.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

data class PermissionGrantParent(
  @SerializedName("grant_id")
  val grantId: String,
  @SerializedName("object_id")
  val objectId: String,
)
