/*
 * Rejected login event named avtorizaciya-rejected-login, like EventLoginError, but with the
 * ssoEventLabel error_seamless_authorize and the category fixed to SEAMLESS.
 */
package ru.telvolin.sso.metrica

import ru.telvolin.sso.account.y0
import ru.telvolin.sso.logger.SSOLogCategory
import ru.telvolin.sso.usecases.CMPRNJAKFJ

/**
 * This constructor takes state before headers, the reverse of EventLoginError, so positional
 * arguments must follow this order.
 */
class EventSeamlessLoginError(
    details: String?,
    referer: String? = null,
    state: String? = null,
    headers: String? = null
) : SSOCommonEvent(
    eventAction = EventActions.REJECTED,
    eventLabel = "login",
    details = details,
    referer = referer,
    ssoEventLabel = "error_seamless_authorize",
    state = state,
    deviceId = (y0.DxDJysLV5r() as CMPRNJAKFJ).HISPj7KHQ7(),
    category = SSOLogCategory.SEAMLESS,
    headers = headers,
    actionGroup = "non_interactions"
)
