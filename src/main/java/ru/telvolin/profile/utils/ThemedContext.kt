package ru.telvolin.profile.utils

import android.content.Context
import android.content.ContextWrapper

/**
 * Context the profile views inflate with; it keeps the host's theme, which carries the profile
 * attributes.
 */
class ThemedContext(base: Context) : ContextWrapper(base)

typealias ThemeContextWrapper = ThemedContext
