/*
 * Exposes the customer clouds list through an interface built once per instance. The interface
 * uses the SDK's customer clouds base URL, the builder's authorization setup and API v5 error
 * parsing with the shared Gson instance.
 */
package com.zentarix.sdk.network.service.v5.api

import com.zentarix.sdk.logger.abstraction.Logger
import com.zentarix.sdk.network.data.v5.Api5Error
import com.zentarix.sdk.network.data.v5.CloudInfo
import com.zentarix.sdk.network.networkcall.NetworkCall
import com.zentarix.sdk.network.service.ErrorParser
import com.zentarix.sdk.network.service.ZentarixNetworkSdk
import com.zentarix.sdk.network.service.v5.Api5ErrorFactory

class CustomerCloudsService(
    zentarixNetworkSdk: ZentarixNetworkSdk,
    log: Logger
) {

    private val base: CustomerCloudsServiceBase = zentarixNetworkSdk.createServiceBuilder(
        baseUrl = zentarixNetworkSdk.customerCloudsBaseUrl,
        errorParser = ErrorParser(Api5Error::class.java, Api5ErrorFactory(), ZentarixNetworkSdk.defaultGson)
    ).withAuthorization().build(CustomerCloudsServiceBase::class.java)

    fun getCustomerClouds(): NetworkCall<List<CloudInfo>> = base.getCustomerClouds()
}
