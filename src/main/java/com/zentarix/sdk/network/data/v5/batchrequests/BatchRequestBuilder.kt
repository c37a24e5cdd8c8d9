/*
 * Turns ready-made POST calls aimed at the service's base URL into op/path/body items, each paired
 * with the type its response should be read as, and sends them all as one batch. Calls to
 * addRequest come first, at most fifty of them, and build comes last.
 */
package com.zentarix.sdk.network.data.v5.batchrequests

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.zentarix.sdk.logger.abstraction.Logger
import com.zentarix.sdk.network.networkcall.NetworkCall
import com.zentarix.sdk.network.service.v5.Api5Service
import com.zentarix.sdk.network.utils.path
import com.zentarix.sdk.network.utils.string
import okhttp3.HttpUrl.Companion.toHttpUrl

class BatchRequestBuilder(
    val service: Api5Service,
    private val gson: Gson,
    private val logger: Logger
) {

    companion object {
        /** Maximum number of requests in a single batch request */
        const val REQUEST_ITEMS_LIMIT = 50
    }

    /**
     * Items are paired with their response types so that unzip in build yields two lists whose
     * indices still match.
     */
    private val requestItems = mutableListOf<Pair<BatchRequestItem, TypeToken<*>>>()
    private val baseUrl = service.baseUrl.toHttpUrl()

    fun addRequest(call: NetworkCall<*>, responseType: TypeToken<*>) {
        // The fifty-first add throws IllegalStateException, because the list already holds the
        // limit.
        check(requestItems.size < REQUEST_ITEMS_LIMIT) {
            "The limit of $REQUEST_ITEMS_LIMIT requests has been exceeded. Use multiple batch requests."
        }
        val request = call.request()
        require(request.method == "POST") {
            "Invalid request method ${request.method}"
        }
        val url = request.url
        require(url.toString().startsWith(baseUrl.toString())) {
            "Invalid request url $url"
        }
        val op = url.queryParameter("op")
            ?: throw IllegalArgumentException("Missing operation query parameter")
        // removePrefix leaves the path unchanged when it lacks the base path; the leading slash
        // keeps the item path absolute.
        val path = "/" + url.path().removePrefix(baseUrl.path())
        val body = request.body
            ?: throw IllegalArgumentException("Missing request body")
        val requestItem = BatchRequestItem(
            op = op,
            path = path,
            body = if (body.contentType().toString().startsWith("application/json"))
                gson.fromJson(body.string(), JsonObject::class.java)
            else null
        )
        requestItems.add(requestItem to responseType)
    }

    inline fun <reified R> addRequest(call: NetworkCall<R>) {
        // The anonymous subclass keeps the reified R in the token, so the generic type survives at
        // runtime.
        val typeToken = object : TypeToken<R>() {}
        addRequest(call, typeToken)
    }

    inline fun <reified R> addRawRequest(call: NetworkCall<String>) {
        // The call yields a String, but its batched response is recorded as R.
        val typeToken = object : TypeToken<R>() {}
        addRequest(call, typeToken)
    }

    inline fun <reified R> typeTokenOf(): TypeToken<R> = object : TypeToken<R>() {}

    suspend fun build(): PollableBatchRequest {
        // An empty batch throws IllegalStateException before any network call.
        check(requestItems.isNotEmpty()) {
            "Add requests to a batch request"
        }
        val (items, responseTypes) = requestItems.unzip()
        val requestResponse = service.createBatchRequest(items).executeAsync()
        logger.info("Batch request created. Request items: $requestItems")
        // The response types keep the order in which requests were added, which matches the order
        // of the sent items.
        return PollableBatchRequest(
            requestResponse.id,
            responseTypes,
            service,
            gson
        )
    }
}
