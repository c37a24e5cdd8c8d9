/*
 * Renders a marketplace summary block in Compose: a heading, a rounded promo panel with text, an
 * image and a catalog button, then a row of two equal-width card buttons for the basket and the
 * orders. The caller supplies the state and three tap callbacks, and each control invokes one of
 * them directly. Only the basket button receives a badge count, taken from
 * `state.basketTotalAmount`. The private `BadgedCategoryButton` draws an icon, an optional
 * circular count badge over the icon's top-end corner, and a label inside a clickable `Card`.
 */
package ru.telvolin.vdome.resident.marketplace.catalog

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.telvolin.design.compose.DesignSystemTheme
import ru.telvolin.design.compose.colors.palette.greyscale0
import ru.telvolin.vdome.resident.widget.compose.button.Height
import ru.telvolin.vdome.resident.widget.compose.button.MtsButton
import ru.telvolin.vdome.resident.widget.compose.button.Type
import ru.telvolin.vdome.resident.widget.compose.card.Card

@Composable
fun MarketPlaceSummary(
    state: State,
    onCatalogClick: () -> Unit,
    onBasketClick: () -> Unit,
    onOrdersClick: () -> Unit,
) {
    // Everything sits inside `DesignSystemTheme`, so the `DesignSystemTheme.colors` and
    // `typography` values read below come from this theme scope.
    DesignSystemTheme {

        Column(
            Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.white))
        ) {
            // Modifiers apply in order: the 20dp horizontal inset and the 12/20dp vertical insets
            // come before `background`, so the white fill covers only the padded inner area.
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .padding(top = 12.dp, bottom = 20.dp)
                    .background(colorResource(R.color.white)),
            ) {
                Text(
                    text = "Магазин",
                    color = DesignSystemTheme.colors.textHeadline,
                    style = DesignSystemTheme.typography.h3.bold,
                )
                // The top padding placed before `background` leaves a 20dp gap under the heading
                // outside the rounded fill. The padding placed after it insets the content 24dp by
                // 16dp inside the fill, so moving either call changes the look.
                Column(
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 20.dp)
                        .background(color = colorResource(R.color.white_space), shape = RoundedCornerShape(8.dp))
                        .padding(horizontal = 24.dp, vertical = 16.dp)
                ) {
                    Row {
                        // `weight(1f)` makes the text take the width left after the image is
                        // measured, so the image keeps its intrinsic size at the row's end. The
                        // 17dp end padding keeps the two apart.
                        Text(
                            "Товары и услуги от вашей УК\nдля решения различных\nбытовых ситуаций",
                            modifier = Modifier
                                .weight(1f)
                                .padding(end = 17.dp),
                            color = DesignSystemTheme.colors.textPrimary,
                            style = DesignSystemTheme.typography.p2.regular,
                        )
                        Image(painterResource(id = R.drawable.ic_marketplace_thumb_up), contentDescription = null)
                    }
                    MtsButton(
                        text = "Перейти в каталог",
                        onClick = { onCatalogClick() },
                        type = Type.Primary,
                        height = Height.Small,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp)
                    )
                }

                // Both buttons use `weight(1f)`, so they share the row width minus the 16dp spacer
                // equally. For example, a 300dp row gives each button 142dp.
                Row(Modifier.fillMaxWidth().padding(top = 16.dp)) {
                    // Any non-null `badgeCount` shows the badge, so a basket total of 0 still
                    // draws a badge reading "0".
                    BadgedCategoryButton(
                        Modifier.weight(1f),
                        "Корзина",
                        R.drawable.ic_basket_black,
                        badgeCount = state.basketTotalAmount,
                        onClick = onBasketClick,
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                    // `badgeCount` is left at its default of null, so this button has no badge and
                    // uses the 16dp top padding.
                    BadgedCategoryButton(
                        Modifier.weight(1f),
                        "Мои\nзаказы",
                        R.drawable.ic_orders,
                        onClick = onOrdersClick,
                    )
                }
            }
        }
    }
}

/**
 * Draws a clickable card holding an icon and a label, with an optional count badge. The badge's
 * presence also shifts the vertical padding, so that badged and unbadged buttons keep their icons
 * at the same height.
 */
@Composable
private fun BadgedCategoryButton(
    modifier: Modifier = Modifier,
    label: String,
    @DrawableRes icon: Int,
    badgeCount: Int? = null,
    onClick: () -> Unit,
) {
    Card(
        modifier = modifier,
        onClick = onClick,
    ) {
        // With a badge, the top padding shrinks to 12dp while the icon gains 4dp of its own top
        // padding. That keeps the icon 16dp from the top, the same as without a badge, and leaves
        // 4dp above it for the badge to rise into.
        Row(
            modifier = Modifier.padding(
                start = 16.dp,
                top = if (badgeCount != null) 12.dp else 16.dp,
                end = 16.dp,
                bottom = 16.dp
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box {
                Image(
                    painterResource(icon),
                    contentDescription = null,
                    modifier = if (badgeCount != null) Modifier.padding(top = 4.dp) else Modifier
                )
                if (badgeCount != null) {
                    // The 18dp circle aligns to `TopEnd` of the enclosing `Box`, which is sized by
                    // the padded icon. The badge therefore overlaps the icon's upper-right corner,
                    // and its top reaches into the 4dp strip above the icon.
                    Box(
                        Modifier
                            .size(18.dp)
                            .background(DesignSystemTheme.colors.brandMtsRed, CircleShape)
                            .align(Alignment.TopEnd)
                            .clip(CircleShape),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            badgeCount.toString(),
                            color = greyscale0,
                            style = DesignSystemTheme.typography.p3.medium,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
            Text(
                label,
                Modifier.padding(start = 8.dp),
                color = DesignSystemTheme.colors.textPrimary,
                style = DesignSystemTheme.typography.p2.medium
            )
        }
    }
}

/**
 * The preview passes `State(0)` and no-op callbacks, so the basket badge appears with "0".
 */
@Preview
@Composable
fun PreviewMarketPlaceSummary() {
    MarketPlaceSummary(State(0), {}, {}, {})
}
