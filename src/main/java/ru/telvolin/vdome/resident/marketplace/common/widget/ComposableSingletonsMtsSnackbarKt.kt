/*
 * Holds a stored composable lambda that draws a SnackbarData as a Material Snackbar with
 * transparent background and content colours and zero elevation, so only the inner dark rounded
 * row shows. A full-width Box centres that row, which holds a check icon and the message. Only the
 * message field is read, so any action label in the data is not drawn.
 */
package ru.telvolin.vdome.resident.marketplace.common.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.telvolin.design.compose.DesignSystemTheme
import ru.telvolin.design.compose.colors.palette.greyscale900

/**
 * As an object field, the lambda is created once and every use shares that one instance.
 */
object ComposableSingletonsMtsSnackbarKt {

    // Transparent snackbar hosting a centered rounded row with a done icon and the message text.
    internal val snackbarLambda: @Composable (SnackbarData) -> Unit = { snackbarData ->
        Snackbar(
            actionOnNewLine = false,
            backgroundColor = Color.Transparent,
            contentColor = Color.Transparent,
            elevation = 0.dp,
            content = {
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    // The row wraps its content, so the Box's centre alignment places it
                    // mid-width. Top alignment keeps the icon level with the first line when the
                    // message wraps.
                    Row(
                        modifier = Modifier
                            .background(
                                greyscale900,
                                RoundedCornerShape(12.dp)
                            )
                            .padding(
                                horizontal = 12.dp,
                                vertical = 9.dp
                            ),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The icon is decorative, so with a null content description screen
                        // readers announce only the message.
                        Image(
                            painter = painterResource(id = R.drawable.ic_snackbar_done),
                            contentDescription = null
                        )
                        // Inverted text colour keeps the message readable on the dark greyscale900
                        // background, and the 9 dp start padding separates it from the icon.
                        Text(
                            text = snackbarData.message,
                            modifier = Modifier.padding(start = 9.dp),
                            color = DesignSystemTheme.colors.textInverted,
                            style = DesignSystemTheme.typography.p2.regular
                        )
                    }
                }
            }
        )
    }
}
