/*
 * Shows a request-created confirmation as a full-screen dimmed overlay with a rounded card pinned
 * to the bottom. The card stacks an illustration, a title, a subtitle and a full-width button. The
 * composable keeps no state of its own, so the caller decides when it is shown. Pressing the
 * button only invokes onDismiss, and the caller must remove the dialog from composition there.
 */
package com.ub.smartresident.ui.main.new_design_compose.bid.create

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.ub.smartresident.R
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.DashboardFonts

/**
 * Only the button calls onDismiss. The Box has no click handler, so tapping the dimmed area does
 * not close the dialog.
 */
@Composable
fun BidSuccessDialog(
    onDismiss: () -> Unit
) {
    // Modifier order matters here. The background is applied before navigationBarsPadding and
    // padding, so the dim covers the whole screen, including behind the navigation bar. The insets
    // then only move the card, which ends up 50dp above the navigation bar.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.7f))
            .navigationBarsPadding()
            .padding(bottom = 50.dp),
        contentAlignment = Alignment.BottomCenter
    ) {
        // clip comes before background so the fill gets the 32dp rounded corners. The padding
        // comes after background, so it adds space inside the card rather than around it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(32.dp))
                .background(Color(0xFF1D2023))
                .padding(horizontal = 20.dp, vertical = 32.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // With a null contentDescription, accessibility services skip the image, and the two
            // texts below carry the meaning.
            Image(
                painter = painterResource(R.drawable.ic_bid_create),
                contentDescription = null,
                modifier = Modifier.size(168.dp)
            )

            Spacer(modifier = Modifier.height(20.dp))

            Text(
                text = "Заявка создана",
                color = Color(0xFFFAFAFA),
                fontSize = 20.sp,
                fontFamily = DashboardFonts.WideMedium,
                fontWeight = FontWeight(500),
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(8.dp))

            Text(
                text = "Скоро возьмём её в работу",
                color = Color(0xFF969FA8),
                fontSize = 14.sp,
                fontFamily = DashboardFonts.CompactRegular,
                textAlign = TextAlign.Center,
                lineHeight = 20.sp
            )

            Spacer(modifier = Modifier.height(24.dp))

            // All three elevation states are set to zero so the button never shows a shadow, even
            // when pressed. Only backgroundColor is overridden in the colors.
            Button(
                onClick = onDismiss,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp),
                elevation = ButtonDefaults.elevation(
                    defaultElevation = 0.dp,
                    pressedElevation = 0.dp,
                    disabledElevation = 0.dp
                ),
                shape = RoundedCornerShape(16.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color(0xFFFF0032)
                )
            ) {
                // Setting the color here directly overrides whatever content color the button
                // would otherwise supply, so the label stays white.
                Text(
                    "Отлично",
                    color = Color.White,
                    fontFamily = DashboardFonts.CompactBold,
                    fontWeight = FontWeight.W700,
                    fontSize = 16.sp
                )
            }
        }
    }
}
