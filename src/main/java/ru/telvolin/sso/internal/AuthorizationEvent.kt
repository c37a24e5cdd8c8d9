/*
 * Base for authorization analytics events: it holds the action, label and optional fields, names
 * the event from a fixed category, the action's tail and the label, and adds those three values to
 * the bundle that SSOEvent builds.
 */
package ru.telvolin.sso.internal

import androidx.core.os.bundleOf
import android.os.Bundle
import ru.telvolin.sso.logger.SSOLogCategory
import ru.telvolin.sso.metrica.SSOEvent

internal abstract class AuthorizationEvent(
    val action: String,
    val label: String,
    val extra: String? = null,
    val detail: String? = null,
    val param: String? = null,
    val value: String? = null,
    val screen: String? = null,
    var description: String? = null,
    val logCategory: SSOLogCategory? = null,
    eventName: String
) : SSOEvent(
    actionGroup = eventName
) {

    /** Form the Java events call: the five fields it leaves out stay null. */
    constructor(
        action: String,
        label: String,
        extra: String?,
        detail: String?,
        logCategory: SSOLogCategory?,
        eventName: String,
        @Suppress("UNUSED_PARAMETER") defaultsMask: Int
    ) : this(action, label, extra, detail, null, null, null, null, logCategory, eventName)


    private val eventCategory: String = "avtorizaciya"

    /**
     * Splits the action at its first underscore only and keeps the rest, so action "sso_login_ok"
     * with label "success" gives "avtorizaciya-login_ok-success"; an action with no underscore is
     * used whole.
     */
    override fun getEvent(): String = listOf(eventCategory, action.split("_", limit = 2).last(), label).joinToString("-")

    override fun toBundle(): Bundle {
        // The base bundle is filled first, so these three keys overwrite any same-named keys from
        // SSOEvent.
        return super.toBundle().apply {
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
