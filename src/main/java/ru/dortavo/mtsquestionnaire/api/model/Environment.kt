package ru.dortavo.mtsquestionnaire.api.model

sealed class Environment(internal val scheme: String, internal val host: String, internal val port:String){

    /**
     * The system property "tnps.baseUrl", when set, points the SDK at another server (the stand-in).
     */
    internal val baseUrl: String get() = System.getProperty("tnps.baseUrl") ?: "$scheme://${host}:$port"

    object Production : Environment("https", "survey.example", "443")

    /**
     * Тестовый хост
     */
    object Test: Environment("https", "192.168.208.6", "8082")
}
