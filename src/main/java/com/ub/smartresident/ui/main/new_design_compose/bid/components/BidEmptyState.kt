/*
 * Draws the placeholder for an empty bid list: an illustration, a heading and a hint to create a
 * new request, all stacked and centered. The outer Box fills the space it is given and centers a
 * Column. The Column stacks the image and the two texts with fixed spacers between them.
 */
package com.ub.smartresident.ui.main.new_design_compose.bid.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.DashboardFonts

/**
 * The caller's modifier is applied to the outer Box before fillMaxSize, so any size limits the
 * caller sets still bound the fill.
 */
@Composable
fun BidEmptyState(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The 40.dp horizontal padding keeps the wrapped lines of the centered texts away from the
        // edges.
        Column(
            modifier = Modifier.padding(horizontal = 40.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null contentDescription makes accessibility services treat the image as
            // decorative.
            Image(
                painter = painterResource(id = R.drawable.ic_empty_bid_new),
                contentDescription = null,
                modifier = Modifier.size(168.dp)
            )

            Spacer(modifier = Modifier.height(20.dp))

            Text(
                text = "Пока нет заявок",
                color = Color(0xFFFAFAFA),
                fontSize = 20.sp,
                fontWeight = FontWeight.W500,
                fontFamily = DashboardFonts.WideMedium,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(8.dp))

            // A 20.sp line height on 14.sp text spaces the lines apart when the hint wraps.
            Text(
                text = "Если что-то сломалось или нужна помощь, создайте новую заявку",
                color = Color(0xFF969FA8),
                fontSize = 14.sp,
                fontWeight = FontWeight.W400,
                fontFamily = DashboardFonts.CompactRegular,
                textAlign = TextAlign.Center,
                lineHeight = 20.sp
            )
        }
    }
}
