package ru.telvolin.paysdk.presentation.result.model

import androidx.annotation.StringRes

/**
 * One "name: value" row of the result screen; the value is a string resource or a text.
 */
internal class DescriptionVHData(
    @StringRes val name: Int,
    @StringRes val resDescription: Int? = null,
    val errorCode: String? = null
)
