/*
 * Conversion event named avtorizaciya-confirmed-uspeshnyi_besshovnyi_vhod, whose details, state
 * and category are all supplied by the caller.
 */
package ru.telvolin.sso.metrica

import ru.telvolin.sso.account.y0
import ru.telvolin.sso.logger.SSOLogCategory
import ru.telvolin.sso.usecases.CMPRNJAKFJ

/**
 * deviceId is read while the object is built, and the cast throws ClassCastException if the
 * returned object is not a CMPRNJAKFJ.
 */
class EventLoginAccountSuccess(
    details: String?,
    state: String?,
    category: SSOLogCategory?,
) : SSOCommonEvent(
    eventAction = EventActions.CONFIRMED,
    eventLabel = "uspeshnyi_besshovnyi_vhod",
    details = details,
    state = state,
    category = category,
    deviceId = (y0.DxDJysLV5r() as CMPRNJAKFJ).HISPj7KHQ7(),
    actionGroup = "conversions"
)
