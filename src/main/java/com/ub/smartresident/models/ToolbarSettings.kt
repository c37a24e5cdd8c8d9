package com.ub.smartresident.models

import android.view.View
import androidx.annotation.StringRes
import com.ub.smartresident.utils.Utils

/**
 * Bundles toolbar options: switch and back-button flags, title and subtitle text, an optional menu
 * view, a shadow flag, and a right-hand icon with its action. The primary constructor takes ready
 * strings; the secondary ones mostly accept string resource ids, resolve them through
 * Utils.getString, and forward here with fixed values for the rest.
 */
data class ToolbarSettings(
    val showSwitchObject: Boolean = false,
    val showBackButton: Boolean = true,
    val titleText: String? = null,
    val subTitleText: String? = null,
    val viewMenuAction: View? = null,
    val dropShadow: Boolean = false,
    val rightImageIcon: Int = 0,
    val rightFun: () -> Unit = {}
) {
    // Resource-id form of the primary; the icon stays 0 and the action does nothing.
    constructor(
        showSwitchObject: Boolean = false,
        showBackButton: Boolean = true,
        @StringRes titleResId: Int? = null,
        @StringRes subTitleResId: Int? = null,
        viewMenuAction: View? = null,
        dropShadow: Boolean = false
    ) : this(
        showSwitchObject,
        showBackButton,
        Utils.getString(titleResId),
        Utils.getString(subTitleResId),
        viewMenuAction,
        dropShadow
    )

    // Title comes from a resource, subtitle is given as text; the switch is hidden and the back
    // button shown.
    constructor(
        @StringRes titleResId: Int? = null,
        subTitle: String? = null
    ) : this(
        false,
        true,
        Utils.getString(titleResId),
        subTitle, null, false
    )

    // Plain-text titles with an optional icon and action; the switch, menu view and shadow stay
    // off.
    constructor(
        title: String? = null,
        subTitle: String? = null,
        showBackButton: Boolean = true,
        rightImageIcon: Int = 0,
        rightFun: () -> Unit = {}
    ) : this(
        false,
        showBackButton,
        title, subTitle, null, false, rightImageIcon, rightFun
    )

    // Same as the text form, but with a resource title, and the icon and action are required.
    constructor(
        @StringRes titleResId: Int? = null,
        subTitle: String? = null,
        rightImageIcon: Int,
        rightFun: () -> Unit
    ) : this(
        false,
        true,
        Utils.getString(titleResId),
        subTitle, null, false, rightImageIcon, rightFun
    )

    // Title-only shortcut; every other option keeps its default.
    constructor(
        @StringRes titleResId: Int? = null
    ) : this(
        false, true,
        Utils.getString(titleResId),
        null, null, false
    )

}
