/*
 * Signs OkHttp requests. First it adds a cseq query parameter made from a per-instance session
 * string and monotonicTick(). It then takes the SHA-1 of the request with that parameter included
 * and passes the hash through secretSinger. The output is appended as the cs parameter. The order
 * matters: cseq is covered by the hash, while cs is added afterwards and is not.
 */
package com.zentarix.sdk.network.requestsigning

import com.zentarix.sdk.network.utils.genAlphaNumericString
import com.zentarix.sdk.network.utils.path
import com.zentarix.sdk.network.utils.string
import com.zentarix.sdk.network.utils.withEncodedParamAdded

import okhttp3.HttpUrl
import okhttp3.Request

class RequestSigner(private val secretSinger: (String)->String) {

    /**
     * Fixed for the life of this signer, so every cseq from one instance shares the same
     * 8-character prefix.
     */
    private val session : String = genAlphaNumericString(length = 8)

    private fun getSequencedUrl(request: Request) : HttpUrl {

        val tick = monotonicTick()
        val cseq = "$session:$tick"
        return request.url.withEncodedParamAdded("cseq", cseq)
    }

    // SHA-1 over method, path, query and body joined with ':'
    private fun getSequencedRequestHash(request: Request, url: HttpUrl) : String {

        // A request without a body contributes an empty last segment, so the joined string ends in
        // ':'.
        val body = request.body

        return sha1(listOf(
            request.method,
            url.path(),
            url.encodedQuery,
            body?.string() ?: ""
        ).joinToString(":"))
    }

    fun signRequest(request: Request) : Request {
        // The hash must be computed over this sequenced URL, or cseq would not be covered by the
        // signature.
        val url = getSequencedUrl(request)
        val hash = getSequencedRequestHash(request, url)
        val signed = url.withEncodedParamAdded("cs", secretSinger(hash))

        // The builder keeps the method, headers and body and only replaces the URL with the signed
        // one.
        return request.newBuilder().apply {
            url(signed)
        }.build()
    }
}
