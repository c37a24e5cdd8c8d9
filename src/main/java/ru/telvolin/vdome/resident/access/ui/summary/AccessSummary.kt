/*
 * Builds the "accesses" section: a headline over a row of two tappable square tiles, one for an
 * individual access request and one for a vehicle access request, each passing its tap to the
 * caller's lambda. AccessSummary lays out the section and the private AccessTile draws each card.
 * The modifier a caller hands to AccessTile styles only that tile's icon.
 */
package ru.telvolin.vdome.resident.access.ui.summary

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.telvolin.design.compose.DesignSystemTheme
import ru.telvolin.vdome.resident.access.R
import ru.telvolin.vdome.resident.widget.compose.card.Background
import ru.telvolin.vdome.resident.widget.compose.card.Card

@Composable
fun AccessSummary(
    onIndividualAccessClick: () -> Unit,
    onVehicleAccessClick: () -> Unit,
) {
    // Everything is wrapped in DesignSystemTheme so the DesignSystemTheme.colors and typography
    // values read below resolve inside this theme.
    DesignSystemTheme {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.white))
                .padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Headline of the section; the tiles sit 12dp below it because of the Row's top
            // padding.
            Text(
                text = stringResource(R.string.accesses),
                color = DesignSystemTheme.colors.textHeadline,
                style = DesignSystemTheme.typography.h3.bold,
            )
            Row(
                modifier = Modifier.padding(top = 12.dp),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
            ) {
                // This modifier reaches only the tile's icon, not the card, so the icon is padded
                // and tilted 9.85 degrees clockwise while the card stays square and upright.
                AccessTile(
                    text = stringResource(R.string.individual_access_request),
                    painter = painterResource(R.drawable.ic_bid_to),
                    modifier = Modifier
                        .padding(top = 8.dp, end = 12.dp)
                        .rotate(9.85F),
                    onClick = onIndividualAccessClick,
                )
                // With the first icon's 12dp end padding inside its card, this 8dp spacer is the
                // only gap between the two cards.
                Spacer(modifier = Modifier.width(8.dp))
                AccessTile(
                    text = stringResource(R.string.vehicle_access_request),
                    painter = painterResource(R.drawable.ic_access_vehicle),
                    modifier = Modifier.padding(end = 4.dp),
                    onClick = onVehicleAccessClick,
                )
            }
        }
    }
}

/**
 * Card with a title on top and an icon pinned to its bottom-right corner; modifier styles the
 * icon, and onClick is passed to the Card.
 */
@Composable
private fun AccessTile(
    text: String,
    painter: Painter,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The size is fixed at 106dp and ignores the caller's modifier, so every tile is the same
    // square.
    Card(
        background = Background.Grey,
        modifier = Modifier.size(106.dp),
        onClick = onClick,
    ) {
        // Padding is on the start and top only, so the End-aligned icon can reach the card's right
        // edge.
        Column(
            modifier = Modifier
                .padding(start = 10.dp, top = 10.dp)
                .matchParentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End,
        ) {
            // fillMaxWidth keeps the title spanning the full width instead of being pushed right
            // by the Column's End alignment.
            Text(
                text = text,
                modifier = Modifier.fillMaxWidth(),
                color = DesignSystemTheme.colors.textHeadline,
                style = DesignSystemTheme.typography.caption.mediumCompact,
            )
            // The icon takes the remaining height below the title
            Image(
                painter = painter,
                modifier = modifier
                    .padding(bottom = 4.dp)
                    .weight(1f, false),
                alignment = Alignment.BottomEnd,
                contentScale = ContentScale.Fit,
                contentDescription = null,
            )
        }
    }
}
