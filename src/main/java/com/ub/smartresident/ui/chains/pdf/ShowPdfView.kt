/*
 * Immutable screen state: optional PDF file, optional error text and a progress flag.
 */
package com.ub.smartresident.ui.chains.pdf

import java.io.File

data class ShowPdfView (
    val pdfFile: File? = null,
    val errorText: String? = null,
    val showProgress: Boolean = false,
)
