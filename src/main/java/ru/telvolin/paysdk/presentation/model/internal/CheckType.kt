/*
 * Ties each check type to the resource id of its radio button.
 */
package ru.telvolin.paysdk.presentation.model.internal

import androidx.annotation.IdRes
import ru.telvolin.paysdk.R

enum class CheckType(@IdRes val buttonResId: Int) {
    EMAIL(R.id.paySdkRefillCheckRadioEmail),
    PHONE(R.id.paySdkRefillCheckRadioPhone),
    NONE(R.id.paySdkRefillCheckRadioNone)
}
