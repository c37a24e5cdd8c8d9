/*
 * Builds, once at construction, the API service clients for one session from a shared SDK instance
 * and the client's identifying values. Services that need an access token or a configured URL
 * exist only when those inputs are present, so callers must null-check them.
 */
package com.zentarix.sdk.network.service

import com.zentarix.sdk.logger.abstraction.Logger
import com.zentarix.sdk.network.data.v5.auth.AccessToken
import com.zentarix.sdk.network.service.v4.Api4Service
import com.zentarix.sdk.network.service.v5.Api5Service
import com.zentarix.sdk.network.service.v5.api.CustomerCloudsService
import com.zentarix.sdk.network.service.v5.auth.Auth5Service
import com.zentarix.sdk.network.service.v5.idam.IdamService
import com.zentarix.sdk.network.service.v5.publicaccess.PublicAccessApi5Service

internal class NetworkServicesHolder(zentarixNetworkSdk: ZentarixNetworkSdk,
                                     accessToken: AccessToken?,
                     authClientId: String,
                     partnerId: String,
                     clientVersion: String,
                     clientInfo: ClientInfo,
                     log: Logger
    ) {

    val accessToken: AccessToken?

    val authService: Auth5Service
    val api5: Api5Service?
    val publicApi5Service: PublicAccessApi5Service?
    val customerCloudsService: CustomerCloudsService
    val api4: Api4Service
    val idamService: IdamService


    init {
        this.accessToken = accessToken
        // The auth service is created whether or not a token exists, using the SDK's base API URL.
        authService = Auth5Service(zentarixNetworkSdk, authClientId, clientVersion, clientInfo, zentarixNetworkSdk.baseApiUrl, log)
        api5 = if (accessToken != null) Api5Service(zentarixNetworkSdk, accessToken, log) else null

        // The local copy lets the null check apply to the exact value passed to the constructor
        // below.
        val publicApi5Url = zentarixNetworkSdk.publicApi5Url
        publicApi5Service = if (publicApi5Url != null) {
            PublicAccessApi5Service(
                    zentarixNetworkSdk, publicApi5Url, log, authClientId, clientInfo, partnerId, clientVersion)
        } else {
            null
        }
        // The remaining services need neither a token nor an optional URL and are always created.
        customerCloudsService = CustomerCloudsService(zentarixNetworkSdk, log)
        api4= Api4Service(zentarixNetworkSdk, log)
        idamService = IdamService(authClientId, zentarixNetworkSdk, log)
    }


}
