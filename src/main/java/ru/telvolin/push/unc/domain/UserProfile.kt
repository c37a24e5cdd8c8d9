/*
 * One user's phone and description, with an optional slave id and picture.
 */
package ru.telvolin.push.unc.domain

class UserProfile(
    val phone: String,
    val description: String,
    val slaveId: String? = null,
    val picture: String? = null,
)
