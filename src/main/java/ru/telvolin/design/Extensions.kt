/*
 * Small view helpers used inside the module: reading a dimension as whole pixels, replacing a
 * view's four margins, and making a TextView announce its text together with a role.
 */
package ru.telvolin.design

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DimenRes

/**
 * getDimensionPixelSize rounds to an integer and keeps any non-zero size at least one pixel.
 */
internal fun Context.getDimenValue(@DimenRes res: Int) = resources.getDimensionPixelSize(res)

internal fun View.setMargins(
    marginLeft: Int,
    marginTop: Int,
    marginRight: Int,
    marginBottom: Int,
) {
    (layoutParams as ViewGroup.MarginLayoutParams).apply {
        // Throws ClassCastException if the parent's layout params are not MarginLayoutParams.
        setMargins(marginLeft, marginTop, marginRight, marginBottom)
        // Assigning layoutParams back makes the view request a layout, so the new margins take
        // effect.
        layoutParams = this
    }
}

/**
 * Announces the text view's current text followed by the given role.
 */
internal fun android.widget.TextView.setContentDescriptionForAccessibility(role: String) {
    androidx.core.view.ViewCompat.setAccessibilityDelegate(
        this,
        object : androidx.core.view.AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: androidx.core.view.accessibility.AccessibilityNodeInfoCompat
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                // Read each time the node info is built, so it follows later text changes; text
                // "Save" with role "button" gives "Save button".
                info.contentDescription = "$text $role"
            }
        }
    )
}
