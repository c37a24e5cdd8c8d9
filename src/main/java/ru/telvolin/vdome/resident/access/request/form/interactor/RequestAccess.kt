package ru.telvolin.vdome.resident.access.request.form.interactor

fun interface RequestAccess {

    /**
     * Suspends; fromMillis and toMillis are millisecond timestamps like DateRange
     * bounds.
     */
    suspend operator fun invoke(
        fromMillis: Long,
        toMillis: Long,
        phone: String,
        comment: String,
        licenseNumber: String?
    )

}
