/*
 * Bundles toolbar display options as an immutable value. A secondary constructor accepts string
 * resource ids and resolves them to text through Utils.getString.
 */
package com.ub.smartresidentworker.models

import android.view.View
import com.ub.smartresidentworker.utils.Utils

data class ToolbarSettings(
    val showBackButton: Boolean = false,
    val titleText: String? = null,
    val subTitleText: String? = null,
    val viewMenuAction: View? = null,
    val dropShadow: Boolean = false
) {
    /**
     * An omitted id passes null to Utils.getString, and the named parameters pick this constructor
     * over the primary one.
     */
    constructor(
        showBackButton: Boolean = false,
        titleResId: Int? = null,
        subTitleResId: Int? = null,
        viewMenuAction: View? = null,
        dropShadow: Boolean = false
    ) : this(
        showBackButton,
        Utils.getString(titleResId),
        Utils.getString(subTitleResId),
        viewMenuAction,
        dropShadow
    )
}
