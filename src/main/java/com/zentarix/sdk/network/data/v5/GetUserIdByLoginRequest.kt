/*
 * Request body that carries a login name, which Gson serializes under the key login.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

class GetUserIdByLoginRequest(
  @SerializedName("login")
  val login: String,
)
