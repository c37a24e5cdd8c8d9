// Stand-in for the sign-in SDK's missing internal SessionStore (the auth state store as the component hands it out).
package ru.telvolin.sso.internal

internal interface SessionStore
