package ru.telvolin.cashback_sdk.presentation.dialogfragments

/**
 * These three codes, 1 to 3, must stay distinct to tell them apart.
 */
private const val WITH_PROGRESS_BAR_AND_BUTTON = 3
const val WITHOUT_PROGRESS_BAR_AND_WITHOUT_BUTTON = 1
const val WITHOUT_PROGRESS_BAR_AND_WITH_BUTTON = 2

const val STORIES_TAG = "Stories_fullscreen_dialog"
