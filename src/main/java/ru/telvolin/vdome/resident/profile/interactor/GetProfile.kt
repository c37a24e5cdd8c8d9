/*
 * Contract for loading the current user's profile as the app's Profile model.
 */
package ru.telvolin.vdome.resident.profile.interactor

import ru.telvolin.vdome.resident.profile.model.Profile

interface GetProfile {
    suspend operator fun invoke(): Profile

    object ProfileRetrievalFailed : Throwable()
}
