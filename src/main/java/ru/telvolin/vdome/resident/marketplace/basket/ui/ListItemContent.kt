/*
 * Renders one basket entry of a lazy list as a Compose row with a thumbnail, the item name, a
 * quantity stepper and the price. The class holds the item list and three callbacks. The lazy list
 * calls invoke with an index inside its LazyItemScope; invoke looks up the item and wires each
 * control to pass that item back through the matching callback. Nothing here keeps state, so the
 * shown amount changes only when the caller supplies a new items list and recomposes.
 */
package ru.telvolin.vdome.resident.marketplace.basket.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.telvolin.design.compose.DesignSystemTheme
import ru.telvolin.vdome.resident.marketplace.basket.R
import ru.telvolin.vdome.resident.marketplace.common.widget.ImageViewWithPlaceholder

class ListItemContent(
    private val items: List<UiState.HasItems.Item>,
    private val onItemClick: (UiState.HasItems.Item) -> Unit,
    private val onDecrementItemCountClick: (UiState.HasItems.Item) -> Unit,
    private val onIncrementItemCountClick: (UiState.HasItems.Item) -> Unit,
) {
    /**
     * The index must lie within items, or the lookup throws IndexOutOfBoundsException, so the
     * list's item count should equal items.size.
     */
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val item = items[index]

        Row(
            verticalAlignment = Alignment.Top,
            modifier = Modifier.padding(vertical = 20.dp),
        ) {
            // The outer box is clipped to an 80dp rounded square, while imageModifier sizes the
            // inner content to 40dp; a tap reports the item through onItemClick.
            ImageViewWithPlaceholder(
                uri = item.image,
                onItemClick = { onItemClick(item) },
                modifier = Modifier
                    .clip(RoundedCornerShape(16.dp))
                    .size(80.dp),
                imageModifier = Modifier.size(size = 40.dp)
            )

            // weight(1f) gives this column the width left over by the image and the price, so the
            // one-line name ellipsizes instead of pushing the price aside.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 12.dp)
            ) {

                Text(
                    text = item.name,
                    color = DesignSystemTheme.colors.textPrimary,
                    style = DesignSystemTheme.typography.p2.regular,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )

                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.padding(top = 30.dp)
                ) {
                    // This button only reports the click; any limit on the amount is left to the
                    // callback's owner.
                    IconButton(
                        onClick = { onDecrementItemCountClick(item) },
                        modifier = Modifier.size(32.dp),
                        content = { MtsIcon(id = R.mipmap.sub, color = MtsIconDefaults.Color.tertiary) },
                    )

                    Text(
                        text = item.amount.toString(),
                        modifier = Modifier.padding(horizontal = 12.dp),
                        color = DesignSystemTheme.colors.textPrimary,
                        style = DesignSystemTheme.typography.p2.medium
                    )

                    IconButton(
                        onClick = { onIncrementItemCountClick(item) },
                        modifier = Modifier.size(32.dp),
                        content = { MtsIcon(id = R.mipmap.add, color = MtsIconDefaults.Color.tertiary) },
                    )
                }
            }

            // The price is already a string, so its formatting comes entirely from the UI state.
            Text(
                text = item.price,
                color = DesignSystemTheme.colors.textPrimary,
                style = DesignSystemTheme.typography.p2.medium
            )
        }
    }
}
