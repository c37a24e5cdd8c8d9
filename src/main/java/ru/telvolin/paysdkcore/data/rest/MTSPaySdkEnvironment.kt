package ru.telvolin.paysdkcore.data.rest

/**
 * Payment server the SDK talks to.
 */
sealed class MTSPaySdkEnvironment(private val host: String) {

    /**
     * The system property "paysdk.baseUrl", when set, points the SDK at another server (the stand-in).
     */
    val baseUrl: String get() = System.getProperty("paysdk.baseUrl") ?: "https://$host/"

    class Production : MTSPaySdkEnvironment("pay.example")

    class Stage : MTSPaySdkEnvironment("pay-stage.example")
}
