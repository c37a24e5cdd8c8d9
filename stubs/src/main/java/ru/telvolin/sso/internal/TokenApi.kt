// Stand-in for the sign-in SDK's missing internal TokenApi.
package ru.telvolin.sso.internal

import okhttp3.OkHttpClient

class TokenApi(val client: OkHttpClient)
