/*
 * Wraps a folder list and delegates List behaviour to it. Each tree query scans linearly, finding
 * a parent as the folder whose subfolder IDs contain the child.
 */
package com.zentarix.sdk.network.data.v5.folder

data class FolderList<T: BaseFolder>(private val items: List<T>): List<T> by items {
    fun findOwnRootFolder() = items.firstOrNull { it.isOwnerRoot }
    /**
     * Shared roots are folders owned by another user that have no parent in this list.
     */
    fun findSharedRootFolders(userId: String) = items.filter { it.ownerId != userId && findParentFolder(it.id) === null }
    fun findFolder(id: String) = items.firstOrNull { it.id == id }
    fun findParentFolder(childFolderId: String) = items.firstOrNull { it.subfolderIds.contains(childFolderId) }

    fun getPath(folder: T): List<T> {
        return getAncestors(folder).reversed() + folder
    }

    private fun getAncestors(folder: T): List<T> {
        val parent = findParentFolder(folder.id)
        return when {
            parent === null -> emptyList()
            // Recursion stops at the owner root or at an orphan. For example, b under a under root
            // gives [root, a] after reversal.
            parent.isOwnerRoot -> listOf(parent)
            else -> listOf(parent) + getAncestors(parent)
        }
    }

    @Suppress("unused")
    fun findFoldersWithCamera(cameraId: String) = items.filter { it.cameraIds.contains(cameraId) }

    companion object {
        fun <T : BaseFolder> empty() = FolderList<T>(emptyList())
    }
}
