package ru.telvolin.vdome.core.utils

import android.content.Context
import java.io.IOException
import java.net.URL
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * Sends GELF JSON log entries to the Graylog endpoint set by init. Entries logged before init are
 * dropped, and a failed upload is not retried.
 */
object GraylogWorker {
    private val client by lazy { OkHttpClient() }
    private val jsonType = "application/json; charset=utf-8".toMediaType()
    @Volatile
    private var endpoint: URL? = null

    fun init(context: Context, url: URL) {
        endpoint = url
    }

    fun log(json: String) {
        val url = endpoint ?: return
        val request = Request.Builder().url(url).post(json.toRequestBody(jsonType)).build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {}
            override fun onResponse(call: Call, response: Response) = response.close()
        })
    }
}
