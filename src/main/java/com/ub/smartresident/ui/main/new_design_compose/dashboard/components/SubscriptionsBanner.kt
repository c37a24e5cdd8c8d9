/*
 * Draws a dark banner with rounded top corners: a bold title over a smaller subtitle on the left,
 * and a red rounded button label on the right. Only the button reacts to taps, passing them to the
 * caller's onDetailsClick. All three texts come from string resources.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.ub.smartresident.R

/**
 * Both colours are fully opaque, written in ARGB form with FF as the alpha byte.
 */
private val BannerBackground = Color(0xFF181A26)
private val ButtonRed = Color(0xFFE6142E)

@Composable
fun SubscriptionsBanner(
    onDetailsClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first in the chain, so its settings apply before the full width,
    // background and padding set here.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = BannerBackground,
                shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
            )
            .padding(horizontal = 20.dp, vertical = 14.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f gives the text column all the width the button leaves, which pushes the button
        // to the right edge.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            Text(
                text = stringResource(R.string.subscriptions_banner_title),
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 20.sp
            )
            Spacer(Modifier.height(2.dp))
            Text(
                text = stringResource(R.string.subscriptions_banner_subtitle),
                color = Color.White,
                fontSize = 13.sp,
                lineHeight = 16.sp
            )
        }

        // Padding on an empty Spacer gives it a 12 dp width, which keeps a gap between the texts
        // and the button.
        Spacer(Modifier.padding(start = 12.dp))

        // Clickable comes before padding, so the whole red shape, padding included, is the tap
        // target.
        Text(
            text = stringResource(R.string.subscriptions_banner_button),
            modifier = Modifier
                .background(
                    color = ButtonRed,
                    shape = RoundedCornerShape(16.dp)
                )
                .clickable(onClick = onDetailsClick)
                .padding(horizontal = 20.dp, vertical = 14.dp),
            color = Color.White,
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
