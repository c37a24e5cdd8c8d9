/*
 * Holds one picked attachment: its Uri, display name and whether it is a PDF.
 */
package com.ub.smartresident.ui.main.new_design_compose.bid.create

import android.net.Uri

data class BidAttachmentItem(
    val uri: Uri,
    val name: String,
    val isPdf: Boolean
)
