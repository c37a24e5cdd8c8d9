// Stand-in for the sign-in SDK's missing internal BackPressHost (a host screen that hands its own component to the SDK's views).
package ru.telvolin.sso.internal

internal interface BackPressHost {
    val fragment: SsoComponent?
}
