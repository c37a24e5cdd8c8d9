/*
 * Draws one lazy list row as a favorite cell for an access point, taken by index from an untyped
 * item list. The favorite check and the click use the same derived id, so panel 7, lock 2 is
 * checked and toggled as "7:2".
 */
package com.ub.smartresident.ui.main.favoriteSettings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.ub.smartresident.R
import com.ub.smartresident.data.model.AccessPointItem

internal class DeviceListAccessPointContent(
    private val items: List<Any>,
    private val state: FavoriteAddState,
    private val onToggleFavorite: (String) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    /**
     * Addresses are joined with ", " into the caption, so an empty address list gives an empty
     * caption.
     */
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Throws ClassCastException if the item at index isn't an AccessPointItem.
        val item = items[index] as AccessPointItem
        // An access point's favorite id is "panelId:lockNumber".
        FavoriteDeviceCell(
            label = item.name,
            caption = item.addresses.joinToString(", "),
            previewUrl = item.previewUrl,
            deviceIconRes = R.drawable.ic_access_point,
            isFavorite = state.favoriteIds.contains("${item.panelId}:${item.lockNumber}"),
            onFavoriteClick = { onToggleFavorite("${item.panelId}:${item.lockNumber}") },
        )
    }
}
