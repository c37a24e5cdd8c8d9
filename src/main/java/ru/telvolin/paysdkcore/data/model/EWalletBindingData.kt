/*
 * Carries an e-wallet binding's type from JSON and is Serializable for Java serialization.
 */
package ru.telvolin.paysdkcore.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class EWalletBindingData(
    @SerializedName("bindingType") val bindingType: String,
) : Serializable
