/*
 * Common shape of a folder node, which lets FolderList navigate any folder type.
 */
package com.zentarix.sdk.network.data.v5.folder

interface BaseFolder {
    val id: String
    val name: String
    val ownerId: String
    val subfolderIds: List<String>
    val cameraIds: List<String>
    val isOwnerRoot: Boolean
}
