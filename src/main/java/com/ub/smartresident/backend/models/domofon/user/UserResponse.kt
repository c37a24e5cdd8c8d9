/*
 * Holds a Gson-parsed user list response with the users under the "list" key, an untyped error,
 * and paging and permission metadata. Every field is nullable, so a key missing from the JSON
 * stays null.
 */
package com.ub.smartresident.backend.models.domofon.user

import com.google.gson.annotations.SerializedName

data class UserResponse(
    @SerializedName("list")
    val users: List<UserNetModel>?,
    @SerializedName("error")
    val error: Any?,
    @SerializedName("metadata")
    val metadata: Metadata?
) {
    /**
     * Declares no fields, so no latest_version content is kept.
     */
    class LatestVersion

    data class Metadata(
        @SerializedName("can_delete")
        val canDelete: Boolean?,
        @SerializedName("can_edit")
        val canEdit: Boolean?,
        @SerializedName("latest_version")
        val latestVersion: LatestVersion?,
        @SerializedName("page")
        val page: Int?,
        @SerializedName("pageCount")
        val pageCount: Int?,
        @SerializedName("perPage")
        val perPage: Int?,
        @SerializedName("roles")
        val roles: List<String>?,
        @SerializedName("total")
        val total: Int?
    )
}
