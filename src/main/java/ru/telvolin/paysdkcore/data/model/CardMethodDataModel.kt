/*
 * Maps the card payment method's options from JSON by key name; all four flags are Strings, so
 * callers must interpret their text themselves.
 */
package ru.telvolin.paysdkcore.data.model

import com.google.gson.annotations.SerializedName

class CardMethodDataModel(
    @SerializedName("needSaveCardCheckboxIsShowed") val needSaveCardCheckboxIsShowed: String,
    @SerializedName("needSaveCardCheckboxIsSelected") val needSaveCardCheckboxIsSelected: String,
    @SerializedName("isLoyaltyAvailable") val isLoyaltyAvailable: String,
    @SerializedName("isAutoPaymentAvailable") val isAutoPaymentAvailable: String
)
