/*
 * Describes the alert screens the SDK can show, each as a drawable plus title, text and action
 * strings and an action callback. Every case fills the resource ids with defaults, so only action
 * must be supplied. Because the interface is sealed, a when over AlertCase covers all four cases
 * without an else.
 */
package ru.telvolin.cashback_sdk.domain.model.story

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.telvolin.cashback_sdk.R

internal sealed interface AlertCase {
    val imgResId: Int
    val titleResId: Int
    val textResId: Int
    val actionResId: Int
    /**
     * Since action is a lambda, data class equality depends on the lambda instance, so two cases
     * built with separately created actions compare unequal.
     */
    val action: () -> Unit

    data class NoConnection(
        @param:DrawableRes override val imgResId: Int = R.drawable.cashback_sdk_alert_no_connection,
        @param:StringRes override val titleResId: Int = R.string.cashback_sdk_alert_title_no_connection,
        @param:StringRes override val textResId: Int = R.string.cashback_sdk_alert_description_no_connection,
        @param:StringRes override val actionResId: Int = R.string.cashback_sdk_alert_action_refresh,
        override val action: () -> Unit
    ) : AlertCase

    /**
     * Uses the same action string as NoConnection; only the image, title and text differ.
     */
    data class NoAuth(
        @param:DrawableRes override val imgResId: Int = R.drawable.cashback_sdk_alert_no_auth,
        @param:StringRes override val titleResId: Int = R.string.cashback_sdk_alert_title_no_auth,
        @param:StringRes override val textResId: Int = R.string.cashback_sdk_alert_description_no_auth,
        @param:StringRes override val actionResId: Int = R.string.cashback_sdk_alert_action_refresh,
        override val action: () -> Unit
    ) : AlertCase

    /**
     * Differs from the first two cases in its action string.
     */
    data class NoService(
        @param:DrawableRes override val imgResId: Int = R.drawable.cashback_sdk_alert_no_service,
        @param:StringRes override val titleResId: Int = R.string.cashback_sdk_alert_title_no_service,
        @param:StringRes override val textResId: Int = R.string.cashback_sdk_alert_description_no_service,
        @param:StringRes override val actionResId: Int = R.string.cashback_sdk_alert_action_return,
        override val action: () -> Unit
    ) : AlertCase

    data class UpdateRequired(
        @param:DrawableRes override val imgResId: Int = R.drawable.cashback_sdk_alert_update_required,
        @param:StringRes override val titleResId: Int = R.string.cashback_sdk_alert_title_content_updated,
        @param:StringRes override val textResId: Int = R.string.cashback_sdk_alert_description_content_updated,
        @param:StringRes override val actionResId: Int = R.string.cashback_sdk_alert_action_agree,
        override val action: () -> Unit
    ) : AlertCase
}
