/*
 * Groups card and SBP options, and either one stays null when its JSON key is absent.
 */
package ru.telvolin.paysdkcore.data.model

import com.google.gson.annotations.SerializedName

class PaymentMethodsDataModel(
    @SerializedName("card") val card: CardMethodDataModel? = null,
    @SerializedName("sbp") val sbp: SBPMethodDataModel? = null
)
