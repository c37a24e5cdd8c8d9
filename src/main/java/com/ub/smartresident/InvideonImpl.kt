/*
 * Sets up the video, voice-message and network SDK objects once per process and listens for
 * access-token call results. initSdk sets the shared logger first. It then builds the recorder
 * factory, the network SDK through initNetworkSdk, and the two player factories, and finally sets
 * the shared isInit flag. initNetworkSdk gives the network SDK the stored token, the app version
 * and a fresh client id, then subscribes this object so onChanged receives each token call status.
 */
package com.ub.smartresident

import android.content.Context

import com.zentarix.sdk.logger.TimberLogger
import com.zentarix.sdk.logger.abstraction.Logger
import com.zentarix.sdk.network.data.error.NetworkError
import com.zentarix.sdk.network.data.v5.auth.AccessToken
import com.zentarix.sdk.network.networkcall.CallStatusListener
import com.zentarix.sdk.network.networkcall.NetworkCall
import com.zentarix.sdk.network.service.ClientInfo
import com.zentarix.sdk.network.service.HttpLogLevel
import com.zentarix.sdk.network.service.ZentarixNetworkSdk
import com.zentarix.sdk.player.iv.IvVideoPlayerFactory
import com.zentarix.sdk.player.vlc.ZentarixVlcPlayerSdk
import com.zentarix.sdk.player.vlc.VlcPlayerFactory
import com.zentarix.sdk.ptt.VoiceMessageRecorder
import com.ub.smartresident.ui.main.root.Invideon

import java.io.File
import java.util.UUID

class InvideonImpl(val context: Context) : CallStatusListener<AccessToken> {

    internal lateinit var ivPlayerFactory: IvVideoPlayerFactory
    lateinit var vlcPlayerFactory: VlcPlayerFactory
    lateinit var voiceMessageRecorderFactory: VoiceMessageRecorder.Factory
    lateinit var networkSdk: ZentarixNetworkSdk
        private set

    companion object{
        lateinit var log: Logger
            private set
        /**
         * Kept in the companion, so it is shared by all instances. Only the first instance whose
         * initSdk runs the block gets its lateinit fields assigned, and reading them on any other
         * instance throws UninitializedPropertyAccessException.
         */
        var isInit = false
    }
    fun initSdk(){

        if (!isInit) {
            // The logger must be set before the recorder factory and initNetworkSdk, because both
            // read it and reading the lateinit log earlier would throw.
            log = TimberLogger
            voiceMessageRecorderFactory = VoiceMessageRecorder.Factory(log)
            initNetworkSdk()
            ivPlayerFactory = IvVideoPlayerFactory()
            ZentarixVlcPlayerSdk.initWithDefaultOptions(context)
            vlcPlayerFactory = ZentarixVlcPlayerSdk.getFactory()
            // Set last, so if any step above throws, the flag stays false and a later call runs
            // the whole block again.
            isInit = true
        }

    }


    override fun onChanged(
        call: NetworkCall<AccessToken>?,
        status: CallStatusListener.CallStatus,
        value: AccessToken?,
        error: NetworkError?
    ) {
        when (status) {
            // Only a successful token call is logged, with the new token's owner id or null; every
            // other status is ignored.
            CallStatusListener.CallStatus.SUCCEEDED -> {

                log.debug("cache new access token or delete it, owner: ${value?.ownerId}")

            }
            else -> {

            }
        }
    }

    fun initNetworkSdk() {
        val authToken = Invideon(context)?.let {
            it.getAccessToken()
        }

        // The !! throws NullPointerException if the package info carries no version name.
        val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName!!
        val logLevel = HttpLogLevel.BODY

        // A new random client id is made on each call, so every network SDK built here reports a
        // different one.
        val clientInfo = ClientInfo(
            clientId = UUID.randomUUID().toString(),
            clientName = "Demo",
            applicationName = "DemoApp",
        )


        // The token is refreshed 5 * 60 * 1000 = 300000 ms before it expires. The stored token, if any,
        // is handed over as accessToken.
        networkSdk = ZentarixNetworkSdk(
            accessToken = authToken,
            baseApiUrl = "https://api.video-service.example",
            streamingBaseUrl = "https://streaming.video-service.example",
            customerCloudsBaseUrl = "https://api.video-service.example",
            publicApi5Url = "https://api.video-service.example",
            authClientId = "android-client",
            partnerId = "reliance",
            clientVersion = versionName,
            clientInfo = clientInfo,
            accessTokenExpirationThreshold = 5 * 60 * 1000,
            updateAccessTokenBeforeRequest = true,
            updateAccessTokenOnAuthError = true,
            maxRetriesAllowed = 3,
            isRequestSigningEnabled = false,
            log = log,
            cacheRootDirectory = File(context.applicationInfo.dataDir),
            logLevel = logLevel
        )

        // Registers this object as listener, so token call results reach onChanged.
        networkSdk.subscribe(this)



    }
}
