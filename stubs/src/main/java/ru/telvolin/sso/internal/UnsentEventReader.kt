// Stand-in for the sign-in SDK's missing internal UnsentEventReader.
package ru.telvolin.sso.internal


class UnsentEventReader(val database: SsoDatabaseHelper, val dispatchers: CoroutineDispatchers)
