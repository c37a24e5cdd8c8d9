/*
 * Holds the SBP method's loyalty and autopayment flags as Strings and is Serializable for Java
 * serialization.
 */
package ru.telvolin.paysdkcore.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SBPMethodDataModel(
    @SerializedName("isLoyaltyAvailable") val isLoyaltyAvailable: String,
    @SerializedName("isAutoPaymentAvailable") val isAutoPaymentAvailable: String
) : Serializable
