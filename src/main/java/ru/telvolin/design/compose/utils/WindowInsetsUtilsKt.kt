@file:JvmName("WindowInsetsUtilsKt")

package ru.telvolin.design.compose.utils

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
internal fun getSafeDrawingWindowInsets(): WindowInsets {
    // Union takes the larger value on each side. A 48dp navigation bar under a 300dp keyboard
    // gives a 300dp bottom.
    return WindowInsets.systemBars
        .union(WindowInsets.ime)
        .union(WindowInsets.displayCutout)
}

/**
 * All safe drawing inset sides
 */
@Composable
fun getSafeDrawingWindowInsetsPaddingValues(): PaddingValues = getSafeDrawingWindowInsets().asPaddingValues()

/**
 * Top safe drawing inset paddings spacer
 */
@Composable
fun TopSafeDrawingPaddingSpacer(modifier: Modifier = Modifier) {
    Spacer(modifier = modifier.windowInsetsTopHeight(getSafeDrawingWindowInsets()))
}

/**
 * Bottom safe drawing inset paddings spacer
 */
@Composable
fun BottomSafeDrawingPaddingSpacer() {
    Spacer(modifier = Modifier.windowInsetsBottomHeight(getSafeDrawingWindowInsets()))
}

/**
 * Bottom safe drawing inset paddings item at the end of [LazyColumn]/[LazyRow]
 */
fun LazyListScope.safeDrawingWindowInsetsBottomSpacerItem() {
    item {
        // Keyless item: its height follows the bottom inset, including the keyboard while it is
        // open.
        Spacer(modifier = Modifier.windowInsetsBottomHeight(getSafeDrawingWindowInsets()))
    }
}

/**
 * Provides additional top safe drawing inset paddings for a [Modifier]
 */
@Composable
fun Modifier.topSafeDrawingWindowInsetsPadding(additionalPadding: Dp = 0.dp): Modifier =
    this.padding(
        top = getSafeDrawingWindowInsetsPaddingValues().calculateTopPadding() + additionalPadding
    )

/**
 * Provides additional bottom safe drawing inset paddings for a [Modifier]
 */
@Composable
fun Modifier.bottomSafeDrawingWindowInsetsPadding(additionalPadding: Dp = 0.dp): Modifier =
    this.padding(
        bottom = getSafeDrawingWindowInsetsPaddingValues().calculateBottomPadding() + additionalPadding
    )
