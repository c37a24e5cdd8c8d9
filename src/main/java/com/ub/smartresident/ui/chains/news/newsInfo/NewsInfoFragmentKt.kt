package com.ub.smartresident.ui.chains.news.newsInfo

/**
 * (?i) makes the extension case-insensitive; "scan.PNG" matches, ".png" alone does not.
 */
internal const val IMG_REGEX_PATTERN = "([^\\s]+(\\.(?i)(jpe?g|png|gif))\$)"
internal const val PDF_REGEX_PATTERN = "([^\\s]+(\\.(?i)(pdf))\$)"
internal const val DOC_REGEX_PATTERN = "([^\\s]+(\\.(?i)(docx?|xlsx?|txt))\$)"
