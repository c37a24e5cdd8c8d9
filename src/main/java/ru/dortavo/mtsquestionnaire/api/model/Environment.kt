package ru.dortavo.mtsquestionnaire.api.model

sealed class Environment(internal val scheme: String, internal val host: String, internal val port:String){

    internal val baseUrl: String get() = "$scheme://${host}:$port"

    object Production : Environment("https", "survey.example", "443")

    /**
     * Тестовый хост
     */
    object Test: Environment("https", "192.168.208.6", "8082")
}
