/*
 * Lists the action buttons a result screen can show. Each one pairs a string resource for its
 * label with a drawable resource for its icon.
 */
package ru.telvolin.paysdk.presentation.result.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import ru.telvolin.paysdk.R

/**
 * Unlike the model classes next to it, this enum is not internal, so code outside the module can
 * see it.
 */
enum class ButtonType(
    @StringRes val stringRes: Int,
    @DrawableRes val drawableRes: Int
) {
    CHECK(
        R.string.pay_sdk_mts_pay_round_button_check,
        R.drawable.pay_sdk_mts_pay_ic_check_small
    ),
    /**
     * Uses the same icon as REPEAT but has its own label.
     */
    AUTO_PAY_SETTINGS(
        R.string.pay_sdk_mts_pay_round_button_auto_pay_settings,
        R.drawable.pay_sdk_mts_pay_ic_repeat
    ),
    AUTO_PAY_OPEN_ACTION(
        R.string.pay_sdk_mts_pay_round_button_auto_pay_open_action,
        R.drawable.pay_sdk_mts_pay_ic_box_open
    ),
    NEW_PAY(
        R.string.pay_sdk_mts_pay_round_button_new_pay,
        R.drawable.pay_sdk_mts_pay_ic_new_pay
    ),
    REPEAT(
        R.string.pay_sdk_mts_pay_round_button_repeat,
        R.drawable.pay_sdk_mts_pay_ic_repeat
    ),
    /**
     * Has the same label and icon as REPEAT, so code can tell the two apart only by the enum
     * constant itself, not by its resources.
     */
    REPEAT_AUTO_PAYMENT(
        R.string.pay_sdk_mts_pay_round_button_repeat,
        R.drawable.pay_sdk_mts_pay_ic_repeat
    ),
    COPY_ERROR(
        R.string.pay_sdk_mts_pay_round_button_copy_error,
        R.drawable.pay_sdk_mts_pay_ic_copy
    ),
    CALL_SUPPORT(
        R.string.pay_sdk_mts_pay_round_button_call_support,
        R.drawable.pay_sdk_mts_pay_ic_call_support
    )
}
