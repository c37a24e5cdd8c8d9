/*
 * Phone number and joined address emitted by UserInfoRepository.
 */
package ru.telvolin.vdome.resident.marketplace.order.repository

data class UserInfo(
    val phone: String,
    val address: String
)
