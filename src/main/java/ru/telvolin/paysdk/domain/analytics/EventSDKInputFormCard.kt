/*
 * Step2 form event for the new-card screen. Both caller strings pass through cyr2Lat before they
 * are stored as label and content, so they reach the bundle and event name only in that form.
 */
package ru.telvolin.paysdk.domain.analytics

import ru.telvolin.paysdk.ext.cyr2Lat

class EventSDKInputFormCard(formName: String, serviceNameContent: String) : MTSPayCommonEvent(
    eventAction = "form_add",
    eventActionShort = "add",
    eventLabel = formName.cyr2Lat(),
    eventContent = serviceNameContent.cyr2Lat(),
    eventContext = "oplata_novoi_kartoi",
    buttonLocation = "step2",
    actionGroup = "interactions",
    touchPoint = "sdk"
)
