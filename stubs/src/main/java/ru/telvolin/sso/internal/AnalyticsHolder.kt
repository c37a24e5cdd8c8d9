// Stand-in for the sign-in SDK's missing internal AnalyticsHolder (the seamless login source as the component hands it out).
package ru.telvolin.sso.internal

internal interface AnalyticsHolder
