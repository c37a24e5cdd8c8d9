/*
 * Holds the default tab type, stroke, used by TabLayout's tabType.
 */
@file:JvmName("TabLayoutKt")

package ru.telvolin.design

import ru.telvolin.design.enums.TabLayoutType

internal val TAB_LAYOUT_TYPE_DEFAULT: TabLayoutType = TabLayoutType.STROKE
