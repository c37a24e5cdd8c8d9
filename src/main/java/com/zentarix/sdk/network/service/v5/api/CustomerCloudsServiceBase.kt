package com.zentarix.sdk.network.service.v5.api

import com.zentarix.sdk.network.data.v5.CloudInfo
import com.zentarix.sdk.network.networkcall.NetworkCall
import retrofit2.http.POST

/**
 * Retrofit service for the clouds the customer may use.
 */
internal interface CustomerCloudsServiceBase {

    @POST("/customer_clouds?op=FIND")
    fun getCustomerClouds(): NetworkCall<List<CloudInfo>>
}
