package ru.telvolin.vdome.resident.profile.model

import android.net.Uri
import com.google.gson.annotations.SerializedName

/**
* @param image uri image
*/
data class Profile(
    @SerializedName("name")
    val name: String,
    @SerializedName("image")
    val image: Uri,
    @SerializedName("phone")
    val phone: String
)
