/*
 * Builds the design system's buttons on top of the Material Button. Button sets the shape, colors,
 * minimum height, press handling through scalable, an optional haze blur, a disabled alpha and
 * accessibility semantics, and its row content is a slot that defaults to TextDefault. ButtonPrice
 * forwards its arguments to Button, swapping the slot for TextPrice and using its own padding
 * default. Two previews render the grid of every height, type and enabled value, with and without
 * loader and icons.
 */
package ru.telvolin.design.compose

import android.os.Build
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.HazeStyle
import dev.chrisbanes.haze.hazeEffect
import ru.telvolin.design.compose.colors.palette.greyscale300
import ru.telvolin.design.compose.enums.ButtonHeightState
import ru.telvolin.design.compose.enums.ButtonLoaderState
import ru.telvolin.design.compose.enums.ButtonTypeState
import ru.telvolin.design.compose.text.TextDefault
import ru.telvolin.design.compose.text.TextPrice
import ru.telvolin.design.compose.utils.ButtonUtils
import ru.telvolin.design.compose.utils.scalable

/**
 * Applied through Modifier.alpha when enabled is false, so the whole disabled button, including
 * its controlsInactive background, is drawn at 60% opacity.
 */
internal const val DISABLED_ALPHA = 0.6f

/**
 * Alpha for an enabled button, which leaves it fully opaque.
 */
internal const val ENABLED_ALPHA = 1f

/**
 * Default debounceDelay for both Button and ButtonPrice, handed unchanged to scalable.
 */
internal const val NO_DEBOUNCE_DELAY = 0

internal const val SCALE_MIN = 0.96f

internal const val SCALE_MAX = 1f

internal const val SCALE_DURATION_MILLIS = 200

/**
 * The button's height and corner radius come from heightState, and its background and blur
 * eligibility come from buttonTypeState. textContent fills the Material RowScope content, and the
 * default slot receives text, icons, colors and loader state. A custom slot ignores textColor,
 * loaderColor, iconColor, icon and iconRight, but text, enabled and loaderState still feed the
 * accessibility description. The haze blur is added only when all of these hold: Android 12 (API
 * 31, S) or newer, buttonTypeState is BLUR, and hazeState is non-null. Otherwise the plain
 * background colors apply.
 */
@OptIn(ExperimentalMaterialApi::class)
@Suppress("LongMethod")
@Composable
public fun Button(
    text: String,
    onClick: () -> Unit,
    heightState: ButtonHeightState,
    buttonTypeState: ButtonTypeState,
    modifier: Modifier = Modifier,
    debounceDelay: Int = NO_DEBOUNCE_DELAY,
    textColor: Color? = null,
    iconColor: Color? = null,
    loaderColor: Color? = null,
    loaderState: ButtonLoaderState = ButtonLoaderState.DISABLED,
    @DrawableRes icon: Int? = null,
    @DrawableRes iconRight: Int? = null,
    enabled: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(horizontal = heightState.horizontalPadding),
    hazeState: HazeState? = null,
    hazeStyle: HazeStyle = HazeStyle(greyscale300.copy(alpha = 0.4f), emptyList(), 6.dp),
    textContent: @Composable RowScope.() -> Unit =
        {
            TextDefault(
                text,
                enabled,
                loaderState,
                buttonTypeState,
                heightState,
                textColor,
                loaderColor,
                iconColor,
                icon,
                iconRight,
            )
        },
) {
    // Only the resting elevation is overridden to zero. The other elevation values keep their
    // ButtonDefaults values.
    val buttonElevation = ButtonDefaults.elevation(defaultElevation = 0.dp)
    // The same shape is passed to clip and to the Material shape parameter, so the haze effect,
    // background and content share one rounded outline.
    val buttonShape = RoundedCornerShape(heightState.cornerRadius)
    // Only the two background colors are set here. Content colors keep their ButtonDefaults
    // values, since text and icon colors are chosen inside the content slot.
    val buttonColors =
        ButtonDefaults.buttonColors(
            backgroundColor = buttonTypeState.backgroundColor(),
            disabledBackgroundColor = DesignSystemTheme.colors.controlsInactive,
        )
    // Turning off minimum interactive enforcement stops Material from enlarging the button to its
    // minimum touch size. This lets heightIn with heightState.height set the height, even for a
    // smaller height state.
    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
        // Read here in composition because the semantics block below is not a composable scope and
        // cannot read LocalContext.
        val context = LocalContext.current
        // The call is fully qualified because this function is also named Button, and an
        // unqualified call would resolve to itself. In the modifier chain, scalable is applied
        // before the height, clip and alpha modifiers, and the clip comes before the haze effect
        // so the blur stays inside the rounded shape.
        androidx.compose.material.Button(
            onClick = onClick,
            modifier =
                modifier
                    .scalable(
                        onClick = onClick,
                        debounceDelay = debounceDelay,
                        enabled = enabled,
                    )
                    .heightIn(min = heightState.height)
                    .clip(buttonShape)
                    .alpha(if (enabled) ENABLED_ALPHA else DISABLED_ALPHA)
                    .conditional(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && buttonTypeState == ButtonTypeState.BLUR && hazeState != null) {
                        // Runs only when the combined condition is true. On API 30, or on a
                        // non-BLUR type, no haze modifier is added.
                        Modifier.hazeEffect(hazeState, hazeStyle)
                    }
                    .semantics(mergeDescendants = false) {
                        // mergeDescendants is false, and the description is set explicitly here
                        // rather than merged from the child text and icons.
                        role = Role.Button
                        // The description comes from the visible text plus the enabled flag and
                        // whether the loader is ENABLED. A screen reader therefore gets the state
                        // even while the loader is shown.
                        contentDescription =
                            ButtonUtils.describeContent(
                                context,
                                text,
                                enabled,
                                loaderState == ButtonLoaderState.ENABLED,
                            )
                    },
            enabled = enabled,
            interactionSource = ButtonUtils.NoRippleInteractionSource(),
            elevation = buttonElevation,
            shape = buttonShape,
            border = null,
            colors = buttonColors,
            contentPadding = contentPadding,
            content = textContent,
        )
    }
}

/**
 * Delegates to Button and replaces its content slot with TextPrice, which receives the price,
 * basePrice and loaderColor. loaderColor is not forwarded to Button because Button uses it only in
 * its default slot. There is no iconRight here. The default padding is 24dp on each side for LARGE
 * and 20dp otherwise, instead of heightState.horizontalPadding.
 */
@Suppress("LongMethod")
@Composable
public fun ButtonPrice(
    text: String,
    price: String,
    onClick: () -> Unit,
    heightState: ButtonHeightState,
    buttonTypeState: ButtonTypeState,
    modifier: Modifier = Modifier,
    debounceDelay: Int = NO_DEBOUNCE_DELAY,
    basePrice: String = "",
    textColor: Color? = null,
    iconColor: Color? = null,
    loaderState: ButtonLoaderState = ButtonLoaderState.DISABLED,
    loaderColor: Color? = null,
    @DrawableRes icon: Int? = null,
    enabled: Boolean = true,
    hazeState: HazeState? = null,
    hazeStyle: HazeStyle = HazeStyle(greyscale300.copy(alpha = 0.4f), emptyList(), 6.dp),
    contentPadding: PaddingValues = PaddingValues(horizontal = if (heightState == ButtonHeightState.LARGE) 24.dp else 20.dp),
) {
    // text, enabled and loaderState are forwarded so that Button's semantics description matches
    // the price content. heightState and buttonTypeState are forwarded for sizing, background and
    // the blur check.
    Button(
        modifier = modifier,
        onClick = onClick,
        buttonTypeState = buttonTypeState,
        text = text,
        heightState = heightState,
        debounceDelay = debounceDelay,
        textColor = textColor,
        iconColor = iconColor,
        loaderState = loaderState,
        icon = icon,
        enabled = enabled,
        hazeState = hazeState,
        hazeStyle = hazeStyle,
        contentPadding = contentPadding,
        textContent =
            {
                TextPrice(
                    text,
                    price,
                    basePrice,
                    enabled,
                    loaderState,
                    loaderColor,
                    buttonTypeState,
                    heightState,
                    textColor,
                    iconColor,
                    icon,
                )
            },
    )
}

/**
 * Draws one row for each height, type and enabled combination. Each row holds six buttons, so with
 * two enabled values there are heights times types times two rows.
 */
@MtsPreview
@Composable
public fun ButtonPreview() {
    DesignSystemTheme {
        PreviewColumn {
            // The name heigthState is used as written in both previews.
            for (heigthState in ButtonHeightState.entries) {
                for (buttonTypeState in ButtonTypeState.entries) {
                    // Both values are shown so that each row appears once at full alpha and once
                    // at DISABLED_ALPHA with the inactive background.
                    for (enabled in listOf(true, false)) {
                        PreviewRow {
                            // The left column shows no loader, in three variants: text only, a
                            // right icon and a left icon.
                            Column {
                                Button(
                                    text = "Button",
                                    onClick = {},
                                    buttonTypeState = buttonTypeState,
                                    heightState = heigthState,
                                    enabled = enabled,
                                )
                                Button(
                                    text = "Button",
                                    onClick = {},
                                    buttonTypeState = buttonTypeState,
                                    heightState = heigthState,
                                    iconRight = android.R.drawable.ic_lock_lock,
                                    enabled = enabled,
                                )
                                Button(
                                    text = "Button",
                                    onClick = {},
                                    buttonTypeState = buttonTypeState,
                                    heightState = heigthState,
                                    icon = android.R.drawable.ic_lock_lock,
                                    enabled = enabled,
                                )
                            }
                            // The right column repeats the left one with loaderState ENABLED, so
                            // each variant can be compared with its loading form side by side.
                            Column {
                                Button(
                                    text = "Button",
                                    onClick = {},
                                    buttonTypeState = buttonTypeState,
                                    heightState = heigthState,
                                    enabled = enabled,
                                    loaderState = ButtonLoaderState.ENABLED,
                                )
                                Button(
                                    text = "Button",
                                    onClick = {},
                                    buttonTypeState = buttonTypeState,
                                    heightState = heigthState,
                                    iconRight = android.R.drawable.ic_lock_lock,
                                    enabled = enabled,
                                    loaderState = ButtonLoaderState.ENABLED,
                                )
                                Button(
                                    text = "Button",
                                    onClick = {},
                                    buttonTypeState = buttonTypeState,
                                    heightState = heigthState,
                                    icon = android.R.drawable.ic_lock_lock,
                                    enabled = enabled,
                                    loaderState = ButtonLoaderState.ENABLED,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Uses the same grid as ButtonPreview, but with ButtonPrice and price "100". Each row again holds
 * two columns of three buttons.
 */
@MtsPreview
@Composable
public fun ButtonPricePreview() {
    DesignSystemTheme {
        PreviewColumn {
            for (heigthState in ButtonHeightState.entries) {
                for (buttonTypeState in ButtonTypeState.entries) {
                    for (enabled in listOf(true, false)) {
                        PreviewRow {
                            // The variants are plain, with a left icon, and with basePrice "300"
                            // shown alongside price "100".
                            Column {
                                ButtonPrice(
                                    text = "Text",
                                    price = "100",
                                    onClick = {},
                                    buttonTypeState = buttonTypeState,
                                    heightState = heigthState,
                                    enabled = enabled,
                                )
                                ButtonPrice(
                                    text = "Text",
                                    price = "100",
                                    onClick = {},
                                    buttonTypeState = buttonTypeState,
                                    heightState = heigthState,
                                    icon = android.R.drawable.ic_lock_lock,
                                    enabled = enabled,
                                )
                                ButtonPrice(
                                    text = "Text",
                                    price = "100",
                                    onClick = {},
                                    buttonTypeState = buttonTypeState,
                                    heightState = heigthState,
                                    enabled = enabled,
                                    basePrice = "300",
                                )
                            }
                            // The right column repeats the three price variants with the loader
                            // enabled.
                            Column {
                                ButtonPrice(
                                    text = "Text",
                                    price = "100",
                                    onClick = {},
                                    buttonTypeState = buttonTypeState,
                                    heightState = heigthState,
                                    enabled = enabled,
                                    loaderState = ButtonLoaderState.ENABLED,
                                )
                                ButtonPrice(
                                    text = "Text",
                                    price = "100",
                                    onClick = {},
                                    buttonTypeState = buttonTypeState,
                                    heightState = heigthState,
                                    icon = android.R.drawable.ic_lock_lock,
                                    enabled = enabled,
                                    loaderState = ButtonLoaderState.ENABLED,
                                )
                                // This case combines basePrice with an active loader, so TextPrice
                                // receives both values at once.
                                ButtonPrice(
                                    text = "Text",
                                    price = "100",
                                    onClick = {},
                                    buttonTypeState = buttonTypeState,
                                    heightState = heigthState,
                                    enabled = enabled,
                                    basePrice = "300",
                                    loaderState = ButtonLoaderState.ENABLED,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
