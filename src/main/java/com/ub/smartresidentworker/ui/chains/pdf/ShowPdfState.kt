/*
 * Holds the PDF screen's state: loading flag, optional file, error text, title.
 */
package com.ub.smartresidentworker.ui.chains.pdf

import java.io.File

data class ShowPdfState(
    val isLoading: Boolean = false,
    val pdfFile: File? = null,
    val errorText: String? = null,
    val title: String = "",
)
