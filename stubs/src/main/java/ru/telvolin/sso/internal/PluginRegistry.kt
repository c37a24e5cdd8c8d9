// Stand-in for the sign-in SDK's missing internal PluginRegistry.
package ru.telvolin.sso.internal

import okhttp3.OkHttpClient

class PluginRegistry(val client: OkHttpClient)
