/*
 * Free-form log event in the non_interactions group, named avtorizaciya-log-<event>.
 */
package ru.telvolin.sso.metrica

class CustomLogEvent(event: String, details: String) : SSOCommonEvent("log", event, details, actionGroup = "non_interactions")
