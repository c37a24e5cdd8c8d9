package ru.telvolin.vdome.resident.access.request.form.interactor

fun interface RequestAccess {

    /**
     * Suspends; activeFromMillis and activeToMillis are millisecond timestamps like DateRange
     * bounds.
     */
    suspend operator fun invoke(
        activeFromMillis: Long,
        activeToMillis: Long,
        phone: String,
        comment: String,
        licenseNumber: String
    )

}
