/*
 * Gson model of a passport; each property maps to the same-named JSON key, and isConfirmed stays
 * false when absent.
 */
package ru.telvolin.profile.data.model

import com.google.gson.annotations.SerializedName

class Passport(
    @SerializedName("series")
    val series: String,
    @SerializedName("number")
    val number: String,
    @SerializedName("docName")
    val docName: String,
    @SerializedName("docIssuer")
    val docIssuer: String,
    @SerializedName("issueDate")
    val issueDate: String,
    @SerializedName("isConfirmed")
    val isConfirmed: Boolean = false
)
