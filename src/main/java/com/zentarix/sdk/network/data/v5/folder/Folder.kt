/*
 * Maps an API folder record through Gson and implements BaseFolder so FolderList can walk its
 * tree. Subfolders and cameras arrive as ID lists rather than nested objects.
 */
package com.zentarix.sdk.network.data.v5.folder

import com.google.gson.annotations.SerializedName

data class Folder(
    @SerializedName("id") override val id: String,
    @SerializedName("name") override val name: String,
    @SerializedName("subfolders") override val subfolderIds: List<String>,
    @SerializedName("cameras") override val cameraIds: List<String>,
    @SerializedName("owner_id") override val ownerId: String,
    @SerializedName("root") override val isOwnerRoot: Boolean, //folder is the owner (user) root folder
    @SerializedName("owner_name") val ownerName: String,
    @SerializedName("permissions") val permissions: List<String>,
    @SerializedName("explicit_grantee_count") val explicitGranteeCount : Int,
    @SerializedName("grantee_count") val granteeCount : Int
) : BaseFolder
