/*
 * Request body carrying an optional SSO token id under the key ssoTokenId.
 */
package ru.telvolin.paysdkcore.data.model.info

import com.google.gson.annotations.SerializedName

class PaymentInfoRequest(
    @SerializedName("ssoTokenId") val ssoTokenId: String?,
)
