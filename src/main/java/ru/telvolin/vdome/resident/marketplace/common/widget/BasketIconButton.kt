/*
 * Draws a clickable basket icon and hands every click to the caller's callback. A small red badge
 * with the count is drawn over the icon inside a centered Box. The badge appears only for positive
 * counts, and its text is capped at two characters.
 */
package ru.telvolin.vdome.resident.marketplace.common.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.telvolin.design.compose.colors.palette.greyscale0
import ru.telvolin.vdome.resident.marketplace.R

@Composable
fun BasketIconButton(count: Int, onBasketClick: () -> Unit) {
    IconButton(onClick = onBasketClick) {
        Box(
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(R.drawable.ic_basket), contentDescription = null
            )
            // A count of zero or less shows no badge; 3 shows "3", and any count from 10 up shows
            // "9+".
            if (count > 0) {
                Text(
                    text = if (count > 9) "9+" else count.toString(),
                    modifier = Modifier
                        .padding(start = 16.dp, bottom = 16.dp)
                        .background(Color(0xFFFF0032), RoundedCornerShape(10.dp))
                        .padding(horizontal = 4.dp, vertical = 0.dp),
                    color = greyscale0,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.W500
                )
            }
        }
    }
}
