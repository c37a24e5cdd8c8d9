/*
 * Draws one lazy list row as a favorite cell for a camera, taken by index from an untyped item
 * list. The camera's own id is used both to check its favorite status and to toggle it.
 */
package com.ub.smartresident.ui.main.favoriteSettings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.ub.smartresident.R
import com.ub.smartresident.data.model.CameraItem

internal class DeviceListCameraContent(
    private val items: List<Any>,
    private val state: FavoriteAddState,
    private val onToggleFavorite: (String) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Throws ClassCastException if the item at index isn't a CameraItem.
        val item = items[index] as CameraItem
        FavoriteDeviceCell(
            label = item.name,
            caption = item.addresses.joinToString(", "),
            previewUrl = item.previewUrl,
            deviceIconRes = R.drawable.ic_camera,
            isFavorite = state.favoriteIds.contains(item.id),
            onFavoriteClick = { onToggleFavorite(item.id) },
        )
    }
}
