/*
 * Renders the content of a flat-picker sheet: a header with a close action, then a scrolling list
 * of the given flats grouped by company name. The grouping is computed once per flats list, and
 * each group becomes a section header, its flat rows, and a separator between groups. Each row
 * shows a caption built from the flat's address and part fields, plus a check icon when its part
 * id matches the current flat's. Tapping a row reports only that part id upward, so the caller
 * owns the selection state.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.ub.smartresident.R
import com.ub.smartresident.data.model.SelectedFlat
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.DashboardColors
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.DashboardFonts

/**
 * "Выбор объекта" sheet content. Lists the flats grouped by company name,
 * with a check icon next to the currently-selected flat.
 */
@Composable
fun FlatSelectionContent(
    flats: List<SelectedFlat>,
    currentFlat: SelectedFlat?,
    onFlatSelected: (partId: String) -> Unit,
    onCloseClick: () -> Unit = {},
) {
    // groupBy keeps keys in the order each company first appears, and keeps flats in their input
    // order within a group; the result is recalculated only when flats changes.
    val groups = remember(flats) { flats.groupBy { it.company.name }.toList() }
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SheetHeader(title = "Выбор объекта", onCloseClick = onCloseClick)
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(start = 20.dp, end = 20.dp, top = 10.dp, bottom = 80.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // All items share one lazy list, so part ids must be unique across every flat, not
            // just within a company, for the item keys to stay distinct.
            groups.forEachIndexed { groupIdx, (companyName, rows) ->
                item(key = "header-$companyName") { SectionHeader(title = companyName) }
                // A null currentFlat matches no row, so no check icon is shown.
                items(rows, key = { it.part.id }) { flat ->
                    AddressRow(
                        flat = flat,
                        isSelected = flat.part.id == currentFlat?.part?.id,
                        onClick = { onFlatSelected(flat.part.id) },
                    )
                }
                // Separators go only between groups: with 3 groups, lastIndex is 2, so separators
                // follow groups 0 and 1 but not the last.
                if (groupIdx < groups.lastIndex) {
                    item(key = "separator-$companyName") { SheetSeparator() }
                }
            }
        }
    }
}

@Composable
private fun SectionHeader(title: String) {
    Text(
        text = title,
        color = DashboardColors.SheetTextPrimary,
        fontFamily = DashboardFonts.CompactMedium,
        fontSize = 17.sp,
        fontWeight = FontWeight.Medium,
        lineHeight = 24.sp,
    )
}

@Composable
internal fun AddressRow(
    flat: SelectedFlat,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    // The caption is rebuilt only when a different flat is passed in.
    val caption = remember(flat) { buildCaption(flat) }
    val interaction = remember { MutableInteractionSource() }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(interactionSource = interaction, indication = null, onClick = onClick)
            .padding(start = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f gives the caption all leftover width, which keeps the check icon pinned to the
        // row's end.
        Text(
            text = caption,
            modifier = Modifier.weight(1f),
            color = DashboardColors.ContactLabelColor,
            fontFamily = DashboardFonts.CompactRegular,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 20.sp,
        )
        if (isSelected) {
            // Color.Unspecified draws the drawable in its own colors instead of tinting it.
            Icon(
                painter = painterResource(R.drawable.ic_check_red),
                contentDescription = "Выбрано",
                modifier = Modifier.size(24.dp),
                tint = Color.Unspecified,
            )
        }
    }
}

/**
 * Short address, followed by the lowercased part-type prefix (when present)
 * and the part's display name.
 */
private fun buildCaption(flat: SelectedFlat): String {
    val street = flat.building.address.shortAddress
    val kind = flat.part.estatePartType.prefix.lowercase()
    val number = flat.part.displayName
    // The type word is lowercased before use: street "Main St 5", prefix "Apt" and name "12" give
    // "Main St 5, apt 12", while an empty prefix gives "Main St 5, 12".
    return if (kind.isNotEmpty()) "$street, $kind $number" else "$street, $number"
}
