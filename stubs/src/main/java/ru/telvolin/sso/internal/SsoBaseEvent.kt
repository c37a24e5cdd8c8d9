// Stand-in for the sign-in SDK's missing internal events of the web-via-app screen.
package ru.telvolin.sso.internal

/** What the web-via-app screen shows next, as its view model posts it. */
sealed class SsoBaseEvent

/** The browser's sign-in is done: the screen closes. */
object FinishEvent : SsoBaseEvent()

/** The user has to sign in with his number first: the sign-in form opens. */
object ShowMsisdnEvent : SsoBaseEvent()

/** The sign-in did not go through: the screen that sends the user back opens. */
object ShowBackPressedEvent : SsoBaseEvent()
