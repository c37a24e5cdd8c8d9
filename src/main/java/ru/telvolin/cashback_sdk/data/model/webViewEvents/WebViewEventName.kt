package ru.telvolin.cashback_sdk.data.model.webViewEvents

/**
 * Reads only the name of an incoming web view event, to pick the model for the rest.
 */
class WebViewEventName(val eventName: String?)
