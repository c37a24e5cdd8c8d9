package ru.telvolin.push.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.concurrent.TimeUnit

data class CachedToken(
    @Expose
    @SerializedName("data")
    val data: String,
    /**
     * Marker, which indicates that token was uploaded
     */
    @Expose
    @SerializedName("isUploaded")
    val isUploaded: Boolean = false
) {

    fun isExpired(): Boolean {
        // Any null along this chain makes the threshold 0, so the token reads as expired.
        val expireTime = SsoIdToken.Fabric.create(data)?.payload?.expireTime
        // Token counts as expired 5 minutes before its real expiration time
        val expireTimeInMillis = expireTime?.let {
            // Example: expireTime 1000 s gives 1,000,000 − 300,000 = 700,000 ms.
            TimeUnit.SECONDS.toMillis(expireTime) - TimeUnit.MINUTES.toMillis(5L)
        } ?: 0 // a token without expire date counts as expired

        val currentTime = System.currentTimeMillis()
        return currentTime >= expireTimeInMillis
    }
}
