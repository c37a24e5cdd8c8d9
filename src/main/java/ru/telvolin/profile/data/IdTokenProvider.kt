package ru.telvolin.profile.data

/** The host app's id token, requested by the profile web views that need one. */
interface IdTokenProvider {
    fun provide(): String?
}
