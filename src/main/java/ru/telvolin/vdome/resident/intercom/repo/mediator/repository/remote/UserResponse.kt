/*
 * Gson model for a response carrying a list of user records, an error value of unspecified shape
 * and paging and permission metadata. Every property is nullable, so callers must handle keys that
 * are missing from the JSON.
 */
package ru.telvolin.vdome.resident.intercom.repo.mediator.repository.remote

import com.google.gson.annotations.SerializedName
import com.ub.smartresident.backend.models.domofon.user.UserNetModel

data class UserResponse(
    @SerializedName("list")
    val users: List<UserNetModel>?,
    @SerializedName("error")
    val error: Any?,
    @SerializedName("metadata")
    val metadata: Metadata?
) {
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
        val roles: List<String?>?,
        @SerializedName("total")
        val total: Int?
    )

    /**
     * Has no properties, so Gson builds an instance for latest_version but keeps none of its
     * contents.
     */
    class LatestVersion {
    }
}
