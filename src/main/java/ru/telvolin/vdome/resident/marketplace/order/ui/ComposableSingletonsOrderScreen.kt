/*
 * Defines one composable lambda that draws the back drawable as an image.
 */
package ru.telvolin.vdome.resident.marketplace.order.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import ru.telvolin.vdome.resident.marketplace.order.R

/**
 * A null content description makes accessibility services treat the icon as decorative.
 */
internal val backIcon: @Composable () -> Unit = {
    Image(
        painter = painterResource(
            id = R.drawable.ic_back
        ),
        contentDescription = null
    )
}
