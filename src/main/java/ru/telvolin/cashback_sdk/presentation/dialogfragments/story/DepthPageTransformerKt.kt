package ru.telvolin.cashback_sdk.presentation.dialogfragments.story

/**
 * Scale factor of three quarters. It is private to this file.
 */
private const val MIN_SCALE = 0.75f
