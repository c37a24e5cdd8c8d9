/*
 * Enumerates the two kinds of toast: success and warning.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail

enum class ToastKind {
    SUCCESS,
    WARNING
}
