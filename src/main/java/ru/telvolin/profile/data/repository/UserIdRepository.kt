package ru.telvolin.profile.data.repository

/** Keeps the id of the signed-in user for the SDK's logs. */
internal interface UserIdRepository {
    fun setUserId(userId: String?)
}

internal typealias SettingsRepository = UserIdRepository
