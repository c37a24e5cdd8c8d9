/*
 * Draws the guest access section: a white column with a bold heading above a row holding one
 * tappable tile. Taps on the tile call the caller's onIndividualAccessClick. GuestSummary passes a
 * tilted icon modifier down to AccessTile, which lays out a grey card with the title on top and
 * the icon below.
 */
package ru.telvolin.vdome.resident.access.ui.summary

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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

/**
 * The suppression covers the literal sizes and the rotation angle used below.
 */
@Suppress("MagicNumber")
@Composable
internal fun GuestSummary(onIndividualAccessClick: () -> Unit) {
  DesignSystemTheme {
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .background(colorResource(R.color.white))
        .padding(start = 24.dp, end = 20.dp, bottom = 20.dp)
    ) {
      Text(
        text = stringResource(R.string.guest),
        color = DesignSystemTheme.colors.textHeadline,
        style = DesignSystemTheme.typography.h3.bold
      )
      // The trailing Spacer adds 8 dp of blank width after the only tile.
      Row(modifier = Modifier.padding(top = 12.dp), verticalAlignment = Alignment.Top) {
        // This modifier reaches the tile's Image, not its Card, so only the icon is offset and
        // rotated by 9.85 degrees inside the card.
        AccessTile(
          title = stringResource(R.string.guest_title),
          painter = painterResource(R.drawable.ic_bid_to),
          modifier = Modifier
            .padding(top = 8.dp, end = 12.dp)
            .rotate(9.85f),
          onClick = onIndividualAccessClick
        )
        Spacer(
          modifier = Modifier
            .width(8.dp)
        )
      }
    }
  }
}

@Composable
private fun AccessTile(
  title: String,
  painter: Painter,
  modifier: Modifier = Modifier,
  onClick: () -> Unit
) {
  // The card ignores the caller's modifier and is always 106 dp square.
  Card(
    background = Background.Grey,
    modifier = Modifier.size(106.dp),
    onClick = onClick
  ) {
    Column(
      modifier = Modifier.padding(start = 10.dp, top = 10.dp).matchParentSize(),
      horizontalAlignment = Alignment.End
    ) {
      Text(
        text = title,
        modifier = Modifier.fillMaxWidth(),
        color = DesignSystemTheme.colors.textHeadline,
        style = DesignSystemTheme.typography.caption.mediumCompact
      )
      // weight(1f) gives the icon all the column height left below the title. ContentScale.Fit
      // shrinks the icon to fit that box, and BottomEnd pins it to the corner. A null
      // contentDescription marks the image as decorative for accessibility services.
      Image(
        painter = painter,
        contentDescription = null,
        modifier = modifier
          .padding(bottom = 4.dp)
          .weight(1f),
        alignment = Alignment.BottomEnd,
        contentScale = ContentScale.Fit
      )
    }
  }
}
