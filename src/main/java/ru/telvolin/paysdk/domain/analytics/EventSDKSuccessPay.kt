/*
 * Confirmed-payment event, the only class here whose actionGroup is conversions. Both caller
 * strings pass through cyr2Lat, and its name ends with -<content>-<context>-mts_pay.
 */
package ru.telvolin.paysdk.domain.analytics

import ru.telvolin.paysdk.ext.cyr2Lat

class EventSDKSuccessPay(paymentToolContext: String, serviceNameContent: String) :
    MTSPayCommonEvent(
        eventAction = "confirmed",
        eventActionShort = "confirmed",
        eventLabel = "oplata",
        eventContent = serviceNameContent.cyr2Lat(),
        eventContext = paymentToolContext.cyr2Lat(),
        buttonLocation = "step3",
        actionGroup = "conversions",
        touchPoint = "sdk"
    )
