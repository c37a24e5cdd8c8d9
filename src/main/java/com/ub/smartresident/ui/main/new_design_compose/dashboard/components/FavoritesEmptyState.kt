/*
 * Fills the space it is given with an empty-favorites message: a decorative image, a title, a
 * dimmer subtitle and a full-width button that calls the given callback. Two weighted spacers
 * split the height left over after the fixed items in a 1.3 to 1 ratio. That places the block a
 * little below the vertical centre. The composable holds no state, and the button is its only
 * interactive element.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.ub.smartresident.R
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.DashboardFonts

@Composable
fun FavoritesEmptyState(
    onOpenFavoriteSettings: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The Column must fill the space it is given so the weighted spacers have leftover height to
    // divide. The 64dp vertical padding is taken off before that split.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp, vertical = 64.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // For example, if 230dp of height is left after the fixed-size items, this spacer takes
        // 130dp and the bottom one takes 100dp.
        Spacer(modifier = Modifier.weight(1.3f))

        // With a null content description, accessibility services treat the image as decoration.
        Image(
            painter = painterResource(R.drawable.ic_search_new),
            contentDescription = null,
            modifier = Modifier.size(96.dp)
        )

        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.favorites_empty_title),
            color = Color.White,
            fontSize = 18.sp,
            lineHeight = 24.sp,
            fontWeight = FontWeight.W500,
            fontFamily = DashboardFonts.WideMedium,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The subtitle uses white at 60% opacity to rank below the full-white title.
        Text(
            text = stringResource(R.string.favorites_empty_subtitle),
            color = Color.White.copy(alpha = 0.6f),
            fontSize = 14.sp,
            lineHeight = 20.sp,
            fontFamily = DashboardFonts.CompactRegular,
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.height(24.dp))
        // The button's red background and white content colour are set here directly rather than
        // taken from a theme. A click calls the callback with no state change of its own.
        Button(
            onClick = onOpenFavoriteSettings,
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            shape = RoundedCornerShape(28.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color(0xFFFF0032),
                contentColor = Color.White,
            ),
            content = {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stringResource(R.string.select_widgets),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W500,
                    )

                    // The 2dp top padding nudges the arrow down against the centred label. The
                    // arrow has no content description, so the label alone names the button.
                    Icon(
                        painter = painterResource(R.drawable.ic_arrow_right_new),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(top = 2.dp, start = 6.dp)
                            .size(24.dp),
                        tint = Color.White
                    )
                }
            }
        )

        // This spacer has the smaller weight, which is why the content sits below the centre.
        Spacer(modifier = Modifier.weight(1f))
    }
}
