// Stand-in for the sign-in SDK's missing internal ApiHttpClient.
package ru.telvolin.sso.internal

import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient

class ApiHttpClient(val client: OkHttpClient, val json: Json)
