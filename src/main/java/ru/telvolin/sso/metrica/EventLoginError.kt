/*
 * Rejected login event named avtorizaciya-rejected-login, carrying referer and headers text, the
 * ssoEventLabel error_webview_authorize and an optional category.
 */
package ru.telvolin.sso.metrica

import ru.telvolin.sso.account.y0
import ru.telvolin.sso.logger.SSOLogCategory
import ru.telvolin.sso.usecases.CMPRNJAKFJ

/**
 * deviceId is fetched at construction, and the cast fails if the result is another type.
 */
class EventLoginError(
    details: String?,
    referer: String? = null,
    headers: String? = null,
    state: String? = null,
    category: SSOLogCategory? = null
) : SSOCommonEvent(
    eventAction = EventActions.REJECTED,
    eventLabel = "login",
    details = details,
    referer = referer,
    headers = headers,
    ssoEventLabel = "error_webview_authorize",
    state = state,
    deviceId = (y0.DxDJysLV5r() as CMPRNJAKFJ).HISPj7KHQ7(),
    category = category,
    actionGroup = "non_interactions"
)
