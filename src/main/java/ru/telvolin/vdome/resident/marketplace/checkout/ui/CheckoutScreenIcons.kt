/*
 * Shows the module's ic_back drawable as a plain Image with no content description.
 */
package ru.telvolin.vdome.resident.marketplace.checkout.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import ru.telvolin.vdome.resident.marketplace.checkout.R

@Composable
fun CheckoutScreenBackIcon() {
    Image(
        painter = painterResource(id = R.drawable.ic_back),
        contentDescription = null,
    )
}
