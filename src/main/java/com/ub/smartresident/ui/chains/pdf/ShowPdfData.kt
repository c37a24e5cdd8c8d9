package com.ub.smartresident.ui.chains.pdf

/**
 * The PDF screen's input (title and file URL) is the one class the worker module already holds.
 */
typealias ShowPdfData = com.ub.smartresidentworker.ui.chains.pdf.ShowPdfData
