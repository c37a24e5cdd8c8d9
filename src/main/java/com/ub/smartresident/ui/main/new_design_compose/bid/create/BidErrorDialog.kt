/*
 * Draws a full-screen error overlay for a bid that failed to send. It has a dimmed backdrop and a
 * dark rounded card near the bottom, holding an illustration, a title, an explanation and two
 * full-width buttons. It keeps no state of its own. The caller decides when it is shown and what
 * follows, through onRetry for the red primary button and onCancel for the grey one.
 */
package com.ub.smartresident.ui.main.new_design_compose.bid.create

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
 * Both callbacks go straight to the buttons' onClick, so the dialog neither hides itself nor
 * retries anything. The caller must remove it from composition in each handler.
 */
@Composable
fun BidErrorDialog(onRetry: () -> Unit, onCancel: () -> Unit) {
    // The box fills the screen, so it covers everything beneath it with a 70% black scrim. The
    // background is applied before navigationBarsPadding and the bottom padding, so the scrim
    // reaches the screen edges while the card sits 50dp above the navigation bar.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.7f))
            .navigationBarsPadding()
            .padding(bottom = 50.dp),
        contentAlignment = Alignment.BottomCenter,
    ) {
        // clip comes before background, so the dark fill takes the 32dp rounded shape. The padding
        // after them insets the content inside the card rather than shrinking the card.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(32.dp))
                .background(Color(0xFF1D2023))
                .padding(horizontal = 20.dp, vertical = 32.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null contentDescription marks the image as decorative for accessibility services,
            // leaving the title text to carry the message.
            Image(
                painter = painterResource(R.drawable.ic_bid_error),
                contentDescription = null,
                modifier = Modifier.size(168.dp),
            )
            Spacer(Modifier.height(20.dp))
            // The title says the bid could not be sent.
            Text(
                text = "Не удалось отправить заявку",
                color = Color(0xFFFAFAFA),
                fontSize = 20.sp,
                fontFamily = DashboardFonts.WideMedium,
                fontWeight = FontWeight.W500,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(8.dp))
            // The body blames a technical failure, asks the user to check the connection and try
            // again, and says the entered data will not be lost.
            Text(
                text = "Произошёл технический сбой. Пожалуйста, проверьте интернет и попробуйте ещё раз — ваши данные никуда не пропадут",
                color = Color(0xFF969FA8),
                fontSize = 14.sp,
                fontFamily = DashboardFonts.CompactRegular,
                textAlign = TextAlign.Center,
                lineHeight = 20.sp,
            )
            Spacer(Modifier.height(24.dp))
            // The three zero values set the default, pressed and disabled elevation, so the flat
            // button casts no shadow in any state.
            Button(
                onClick = onRetry,
                modifier = Modifier.fillMaxWidth().height(44.dp),
                shape = RoundedCornerShape(16.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color(0xFFFF0032),
                ),
                elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp),
                content = {
                    Text(
                        text = "Попробовать ещё раз",
                        color = Color.White,
                        fontSize = 14.sp,
                        fontFamily = DashboardFonts.CompactSemiBold,
                        fontWeight = FontWeight.W600,
                    )
                },
            )
            Spacer(Modifier.height(12.dp))
            // The cancel button matches the retry button's size and shape. Its background alpha of
            // 0x59, which is 89/255 or about 35%, lets the card colour show through for a
            // secondary look.
            Button(
                onClick = onCancel,
                modifier = Modifier.fillMaxWidth().height(44.dp),
                shape = RoundedCornerShape(16.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color(0x597F8C99),
                ),
                elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp),
                content = {
                    Text(
                        text = "Отменить",
                        color = Color.White,
                        fontSize = 14.sp,
                        fontFamily = DashboardFonts.CompactSemiBold,
                        fontWeight = FontWeight.W600,
                    )
                },
            )
        }
    }
}
