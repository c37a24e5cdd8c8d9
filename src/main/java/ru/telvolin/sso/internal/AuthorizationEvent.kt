package ru.telvolin.sso.internal

import androidx.core.os.bundleOf
import android.os.Bundle
import ru.telvolin.sso.logger.SSOLogCategory
import ru.telvolin.sso.metrica.SSOEvent

internal abstract class AuthorizationEvent(
    private val action: String,
    private val label: String,
    private val extra: String? = null,
    private val detail: String? = null,
    private val param: String? = null,
    private val value: String? = null,
    private val screen: String? = null,
    private var description: String? = null,
    private val logCategory: SSOLogCategory? = null,
    eventName: String
) : SSOEvent(
    event = eventName
) {

    private val eventCategory: String = "avtorizaciya"

    /**
     * Drops everything up to the first underscore of action. For example, action
     * "button_tap_login" with label "ok" gives "avtorizaciya-tap_login-ok". An action without an
     * underscore is used whole.
     */
    override fun getEvent(): String = listOf(eventCategory, action.split("_", limit = 2).last(), label).joinToString("-")

    override fun toBundle(): Bundle {
        return super.toBundle().apply {
            // The raw action, label and category overwrite any entries with the same keys from the
            // base bundle.
            putAll(
                bundleOf(
                    "eventAction" to action,
                    "eventLabel" to label,
                    "eventCategory" to eventCategory
                )
            )
        }
    }
}
