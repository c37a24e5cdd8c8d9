/*
 * Base class for the analytics events: it holds the shared fields, builds the event name and adds
 * the action, label and fixed category to the base Bundle. Subclasses set eventAction, eventLabel
 * and actionGroup.
 */
package ru.telvolin.sso.metrica

import android.os.Bundle
import androidx.core.os.bundleOf
import ru.telvolin.sso.logger.SSOLogCategory

abstract class SSOCommonEvent(
    val eventAction: String,
    val eventLabel: String,
    val details: String? = null,
    val referer: String? = null,
    val headers: String? = null,
    val ssoEventLabel: String? = null,
    val state: String? = null,
    val deviceId: String? = null,
    val category: SSOLogCategory? = null,
    actionGroup: String
) : SSOEvent(actionGroup) {

    private val eventCategory: String = "avtorizaciya"

    private fun createEventName(): String {
        // For example, "element_tap" becomes "tap", "confirmed" stays "confirmed", and with limit
        // 2 "a_b_c" keeps "b_c".
        val actionPart = eventAction.split("_", limit = 2).last()
        // For example, the result is avtorizaciya-tap-<eventLabel>.
        return listOf(
            eventCategory,
            actionPart,
            eventLabel
        ).joinToString("-")
    }

    override fun getEvent(): String {
        return createEventName()
    }

    /**
     * Because putAll runs after super.toBundle(), these three keys overwrite any keys of the same
     * name that the base bundle already set.
     */
    override fun toBundle() = super.toBundle().apply {
        putAll(
            bundleOf(
                "eventAction" to eventAction,
                "eventLabel" to eventLabel,
                "eventCategory" to eventCategory,
            )
        )
    }
}
