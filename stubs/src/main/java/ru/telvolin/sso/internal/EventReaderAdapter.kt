// Stand-in for the sign-in SDK's missing internal EventReaderAdapter.
package ru.telvolin.sso.internal


class EventReaderAdapter(val reader: UnsentEventReader)
