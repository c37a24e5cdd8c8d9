/*
 * Permission grant record that links a grantee to an object through a permission string, names the
 * grant's owner, and may list parent grants.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

data class PermissionGrant(
  @SerializedName("id")
  val id: String,
  @SerializedName("grantee_type")
  val granteeType: String,
  @SerializedName("grantee_id")
  val granteeId: String,
  @SerializedName("grantee_name")
  val granteeName: String,
  @SerializedName("object_type")
  val objectType: String,
  @SerializedName("object_id")
  val objectId: String,
  @SerializedName("owner_id")
  val ownerId: String,
  @SerializedName("owner_name")
  val ownerName: String,
  @SerializedName("owner_type")
  val ownerType: String,
  @SerializedName("permission")
  val permission: String,
  @SerializedName("parents")
  val parents: List<PermissionGrantParent>?,
)
