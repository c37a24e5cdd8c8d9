/*
 * Renders full-screen centred notices: an image, a headline and a description stacked in the
 * middle, with an optional full-width button pinned to the bottom. NotificationView holds the
 * whole layout. The three error views only choose drawable and string resources and modifiers for
 * it. Each preview function wraps one error view in DesignSystemTheme over a backgroundPrimary
 * Surface.
 */
package ru.telvolin.vdome.resident.marketplace.common.widget

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.telvolin.design.compose.DesignSystemTheme
import ru.telvolin.vdome.resident.widget.compose.button.Height
import ru.telvolin.vdome.resident.widget.compose.button.MtsButton
import ru.telvolin.vdome.resident.widget.compose.button.Type

/**
 * Of the three error views, only this one forwards a caller-supplied click handler to the button.
 */
@Composable
fun CommonErrorView(onButtonClick: () -> Unit) {
    NotificationView(
        icon = R.drawable.ic_info,
        iconModifier = Modifier.size(60.dp),
        header = R.string.error_common_header,
        description = R.string.error_common_description,
        descriptionModifier = Modifier.padding(top = 8.dp),
        onButtonClick = onButtonClick,
        buttonText = R.string.error_common_button_label
    )
}

/**
 * iconModifier is left at its default, so the image keeps the full 120 dp square.
 */
@Composable
fun InternetConnectionErrorView() {
    NotificationView(
        icon = R.drawable.ic_notification,
        header = R.string.error_internet_connection_header,
        headerModifier = Modifier.padding(top = 24.dp),
        description = R.string.error_internet_connection_description,
        descriptionModifier = Modifier.padding(top = 8.dp),
        onButtonClick = {},
        buttonText = R.string.error_internet_connection_button_label
    )
}

/**
 * Reuses the CommonErrorView strings but sets a different icon, an 80 dp size and a 24 dp gap
 * above the header.
 */
@Composable
fun UnauthorizedErrorView() {
    NotificationView(
        icon = R.drawable.ic_unauthorized_error,
        iconModifier = Modifier.size(80.dp),
        header = R.string.error_common_header,
        headerModifier = Modifier.padding(top = 24.dp),
        description = R.string.error_common_description,
        descriptionModifier = Modifier.padding(top = 8.dp),
        onButtonClick = {},
        buttonText = R.string.error_common_button_label
    )
}

/**
 * A modifier argument replaces its default rather than adding to it. For example, passing
 * descriptionModifier = padding(top = 8.dp) also drops the default 64 dp bottom padding.
 */
@Composable
fun NotificationView(@DrawableRes icon: Int,
                     iconModifier: Modifier = Modifier,
                     @StringRes header: Int,
                     headerModifier: Modifier = Modifier.padding(top = 32.dp),
                     @StringRes description: Int,
                     descriptionModifier: Modifier = Modifier.padding(top = 12.dp, bottom = 64.dp),
                     onButtonClick: (() -> Unit)? = null,
                     @StringRes buttonText: Int? = null) {
    Box(Modifier.fillMaxSize()) {
        // matchParentSize sizes the Column to the Box without counting toward the Box's own
        // measurement. The content is therefore centred over the whole screen, and the button
        // drawn later in the Box overlays its lower part.
        Column(
            Modifier.matchParentSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The caller's iconModifier comes first in the chain, so any size set there wins over
            // the fixed 120 dp. For example, size(60.dp) followed by height(120.dp) still gives a
            // 60 dp icon. A null contentDescription marks the image as decorative for
            // accessibility services.
            Image(
                painter = painterResource(id = icon),
                contentDescription = null,
                iconModifier
                    .height(120.dp)
                    .width(120.dp)
            )

            Text(
                stringResource(header),
                color = DesignSystemTheme.colors.textHeadline,
                modifier = headerModifier,
                textAlign = TextAlign.Center,
                style = DesignSystemTheme.typography.h3.wide
            )

            Text(
                stringResource(description),
                color = DesignSystemTheme.colors.textPrimary,

                modifier = descriptionModifier,
                textAlign = TextAlign.Center,
                style = DesignSystemTheme.typography.p1.regular
            )
        }

        // The button is shown only when both a label and a click handler are given
        buttonText?.let {
            // buttonText is smart-cast to non-null inside the outer let. Because padding follows
            // fillMaxWidth, the 20 dp inset is taken inside the full width.
            onButtonClick?.let { onClick ->
                MtsButton(
                    stringResource(buttonText),
                    onClick = onClick,
                    type = Type.Primary,
                    height = Height.Medium,
                    modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth().padding(20.dp),
                )
            }
        }
    }
}

/**
 * The Surface supplies the theme's primary background, since NotificationView draws no background
 * of its own.
 */
@Preview
@Composable
fun PreviewCommonErrorView() {
    DesignSystemTheme {
        Surface(Modifier.fillMaxSize(), color = DesignSystemTheme.colors.backgroundPrimary) {
            CommonErrorView(onButtonClick = { })
        }
    }
}

@Preview
@Composable
fun PreviewInternetConnectionError() {
    DesignSystemTheme {
        Surface(Modifier.fillMaxSize(), color = DesignSystemTheme.colors.backgroundPrimary) {
            InternetConnectionErrorView()
        }
    }
}

@Preview
@Composable
fun PreviewUnauthorizedError() {
    DesignSystemTheme {
        Surface(Modifier.fillMaxSize(), color = DesignSystemTheme.colors.backgroundPrimary) {
            UnauthorizedErrorView()
        }
    }
}
