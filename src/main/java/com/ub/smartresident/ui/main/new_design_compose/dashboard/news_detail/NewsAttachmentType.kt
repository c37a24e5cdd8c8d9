/*
 * Sorts an attachment file name into image, PDF or other by matching its extension against two
 * case-insensitive patterns, trying the image pattern first.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.news_detail

import java.util.regex.Pattern

enum class NewsAttachmentType {
    IMAGE,
    PDF,
    OTHER;

    companion object {
        private val IMAGE_PATTERN: Pattern =
            "([^\\s]+(\\.(?i)(jpe?g|png|gif))$)".toPattern()
        private val PDF_PATTERN: Pattern =
            "([^\\s]+(\\.(?i)(pdf))$)".toPattern()

        fun fromFileName(fileName: String?): NewsAttachmentType {
            // Null becomes empty and spaces are removed, so "my photo.PNG" is checked as
            // "myphoto.PNG" and gives IMAGE; an empty name gives OTHER.
            val sanitized = (fileName ?: "").replace(" ", "")
            return when {
                IMAGE_PATTERN.matcher(sanitized).matches() -> IMAGE
                PDF_PATTERN.matcher(sanitized).matches() -> PDF
                else -> OTHER
            }
        }
    }
}
