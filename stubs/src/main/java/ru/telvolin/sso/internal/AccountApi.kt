// Stand-in for the sign-in SDK's missing internal AccountApi.
package ru.telvolin.sso.internal

import android.content.Context

internal class AccountApi(val context: Context, val store: TokenStore) {
    /** The device's description as the SDK sends it (base64 of its JSON). */
    fun deviceId(): String = SsoUtils.base64Encode(
        SsoServiceLocator.json.encodeToString(DeviceInfo.serializer(), DeviceInfo.collectDeviceInfo(context))
    )

    /** A fresh random nonce for each exchange. */
    fun fetchNonce(): String = java.util.UUID.randomUUID().toString()
}
