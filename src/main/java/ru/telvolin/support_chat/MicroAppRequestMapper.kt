package ru.telvolin.support_chat

import com.google.gson.Gson

/** Turns the requests for the open micro app into the JSON the web view is handed. */
internal class MicroAppRequestMapper(val serializer: Gson = Gson())
