/*
 * Describes one sign-up form field as Gson reads it from JSON. The nullable members stand for keys
 * that may be missing from the JSON: the length limit, the required flag, the options list and the
 * localized name, placeholder and hint maps.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

data class SignUpFormRow(
  @SerializedName("argument_name")
  val argumentName: String,
  @SerializedName("name")
  val name: String,
  @SerializedName("type")
  val type: String,
  @SerializedName("maxlength")
  val maxLength: Int?,
  @SerializedName("required")
  val required: Boolean?,
  @SerializedName("l_name")
  val localizedName: Map<String, String>?,
  @SerializedName("options")
  val options: List<SignUpFormOptionsValue>?,
  @SerializedName("l_placeholder")
  val localizedPlaceholder: Map<String, String>?,
  @SerializedName("l_hint")
  val localizedHint: Map<String, String>?
)
