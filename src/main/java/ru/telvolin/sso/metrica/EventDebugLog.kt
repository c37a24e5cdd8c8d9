/*
 * Non-interaction event for log output, with eventAction defaulting to DEBUG_LOG; passing
 * ERROR_LOG still gives the name avtorizaciya-log-<label>, since both actions end in "log".
 */
package ru.telvolin.sso.metrica

import ru.telvolin.sso.logger.SSOLogCategory

class EventDebugLog(
    eventLabel: String,
    details: String? = null,
    state: String? = null,
    category: SSOLogCategory? = null,
    eventAction: String = EventActions.DEBUG_LOG
) : SSOCommonEvent(
    eventAction = eventAction,
    eventLabel = eventLabel,
    details = details,
    state = state,
    category = category,
    actionGroup = "non_interactions"
)
