/*
 * Serializable UI state whose check type defaults to CheckType.EMAIL.
 */
package ru.telvolin.paysdk.presentation.model.internal

import java.io.Serializable

data class UserUIState(
    val fragmentCheckType: CheckType = CheckType.EMAIL
) : Serializable
