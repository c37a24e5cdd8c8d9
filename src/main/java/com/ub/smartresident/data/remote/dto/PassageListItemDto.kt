/*
 * One passage entry: a required id, with every other field nullable, including PIN, QR, plate
 * number, status, owner details and an active-to date held as text.
 */
package com.ub.smartresident.data.remote.dto

data class PassageListItemDto(
    val id: String,
    val type: String?,
    val pin: String?,
    val qr: String?,
    val plateNum: String?,
    val passageStatus: String?,
    val houseId: String?,
    val companyId: String?,
    val flatId: String?,
    val lastName: String?,
    val firstName: String?,
    val middleName: String?,
    val phoneNumber: String?,
    val apartmentNumber: String?,
    val activeTo: String?,
)
