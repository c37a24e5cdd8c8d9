/*
 * Base class for every event class shown here. Subclasses pass fixed or caller strings to its
 * constructor, and toBundle flattens them into a Bundle on top of the actionGroup held by
 * MTSPayEvent. buildEvent derives the combined event name from the short action, label and
 * optional content and context. Because the class is sealed, it can be extended only within its
 * own package and module.
 */
package ru.telvolin.paysdk.domain.analytics

import androidx.core.os.bundleOf

sealed class MTSPayCommonEvent(
    private val eventAction: String,
    private val eventActionShort: String,
    private val eventLabel: String,
    private val eventValue: String? = null,
    private val eventContent: String? = null,
    private val eventContext: String? = null,
    private val buttonLocation: String? = null,
    actionGroup: String,
    private val touchPoint: String
) : MTSPayEvent(actionGroup = actionGroup) {

    /**
     * The auto-payment events name the same fields by their role: content and payment context,
     * touch point key and button location value, category as the action group.
     */
    constructor(
        action: String,
        eventName: String,
        label: String,
        context: String? = null,
        paymentContext: String? = null,
        additionalParamKey: String,
        additionalParamValue: String? = null,
        category: String
    ) : this(
        eventAction = action,
        eventActionShort = eventName,
        eventLabel = label,
        eventContent = context,
        eventContext = paymentContext,
        buttonLocation = additionalParamValue,
        actionGroup = category,
        touchPoint = additionalParamKey
    )

    /**
     * Starts from MTSPayEvent's bundle so that actionGroup stays, then adds the rest. Optional
     * fields that are null are still put as keys with null values. eventCategory and eco are
     * constants, and eventValue and buttonLocation appear only here, never in the name.
     */
    override fun toBundle() = super.toBundle().apply {
        putAll(
            bundleOf(
                "event" to buildEvent(),
                "eventCategory" to "pay_sdk",
                "eventAction" to eventAction,
                "eventLabel" to eventLabel,
                "eventValue" to eventValue,
                "eventContent" to eventContent,
                "eventContext" to eventContext,
                "buttonLocation" to buttonLocation,
                "eco" to "mts_pay",
                "touchPoint" to touchPoint
            )
        )
    }

    /**
     * Joins the parts with hyphens, skipping a null content or context and placing content first.
     * For example, EventSDKTapCheckSaveNo gives
     * pay_sdk-tap-sohranit-ne_otpravlyat-dostavka_cheka-mts_pay.
     */
    private fun buildEvent(): String {
        val stringBuilder = StringBuilder()

        stringBuilder.append("pay_sdk-")
        stringBuilder.append("${eventActionShort}-")
        stringBuilder.append("${eventLabel}-")

        eventContent?.apply { stringBuilder.append("${eventContent}-") }
        eventContext?.apply { stringBuilder.append("${eventContext}-") }

        stringBuilder.append("mts_pay")

        return stringBuilder.toString()
    }
}
