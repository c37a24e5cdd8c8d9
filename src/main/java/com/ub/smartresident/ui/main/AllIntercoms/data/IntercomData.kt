/*
 * One card's data: onClick receives intercomId and doorNumber after a completed hold; view is the
 * hold overlay.
 */
package com.ub.smartresident.ui.main.AllIntercoms.data

import android.view.View

data class IntercomData(
    val name: String,
    val intercomId: String?,
    val isBlocked: Boolean,
    val doorNumber: Int? = null,
    val canDrug: Boolean = false,
    val view: View? = null,
    val onClick: (String?, Int?) -> Unit
)
