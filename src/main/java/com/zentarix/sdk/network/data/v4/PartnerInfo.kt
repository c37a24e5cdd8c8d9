/*
 * Partner web address and account types from JSON; either is null when its key is absent.
 */
package com.zentarix.sdk.network.data.v4

import com.google.gson.annotations.SerializedName

data class PartnerInfo(
        @SerializedName("web")
        val webUrl: String?,
        @SerializedName("account_types")
        val accountTypes: List<AccountType>?
)
