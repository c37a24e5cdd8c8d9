// Stand-in for the sign-in SDK's missing internal CredentialsStore.
package ru.telvolin.sso.internal


class CredentialsStore(val adapter: EventReaderAdapter)
