package ru.telvolin.vdome.resident.profile.interactor

/** Initializes the profile SDK */
interface InitProfile {
    /**
     * GetProfileImpl calls this before every profile request, so it can run repeatedly.
     */
    operator fun invoke()
}
