/*
 * Serializable check settings: nullable phone and email, a type defaulting to NONE; only
 * isNeedNotify is mutable.
 */
package ru.telvolin.paysdk.presentation.model.internal

import java.io.Serializable

data class CheckData(
    val phone: String? = null,
    val email: String? = null,
    val checkType: CheckType = CheckType.NONE,
    var isNeedNotify: Boolean = false,
    val isCheckTypeSaved: Boolean = false
): Serializable
