/*
 * Immutable input for PaySdkUIKitErrorView.configErrorView. A null description or bottom button
 * text hides that part, and the image has a default drawable.
 */
package ru.telvolin.paysdkuikit

import androidx.annotation.DrawableRes

class PaySdkUIKitErrorViewConfig(
    val textTitle: String,
    val textDescription: String? = null,
    val buttonTextTop: String,
    val buttonTextBottom: String? = null,
    @DrawableRes val imageResId: Int = R.drawable.pay_sdk_uikit_ic_pay_error
)
