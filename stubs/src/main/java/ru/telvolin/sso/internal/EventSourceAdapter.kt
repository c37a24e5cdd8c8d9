// Stand-in for the sign-in SDK's missing internal EventSourceAdapter.
package ru.telvolin.sso.internal


internal class EventSourceAdapter(val logSink: EventBuilder, val credentialsStore: CredentialsStore)
