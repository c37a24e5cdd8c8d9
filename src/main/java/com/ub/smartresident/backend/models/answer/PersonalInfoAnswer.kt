package com.ub.smartresident.backend.models.answer

import com.google.gson.annotations.SerializedName

/**
 * The user's profile as the REST server gives it; callers read only the phone number.
 */
class PersonalInfoAnswer(
    @SerializedName("phoneNumber")
    val phoneNumber: String? = null
)
