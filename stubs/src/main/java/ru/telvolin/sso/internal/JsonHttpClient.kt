// Stand-in for the sign-in SDK's missing internal JsonHttpClient.
package ru.telvolin.sso.internal

import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient

class JsonHttpClient(val client: OkHttpClient, val json: Json)
