package ru.telvolin.design.extensions

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap

/** True while the night mode of the configuration is on. */
fun Context.isDarkTheme(): Boolean =
    resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

/** A copy of this drawable drawn at [size] x [size] pixels. */
fun Drawable.getScaledDrawable(resources: Resources, size: Int): Drawable =
    BitmapDrawable(resources, toBitmap(size, size))
