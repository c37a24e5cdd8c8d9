package ru.telvolin.paysdkcore.data.model.proceed

import com.google.gson.annotations.SerializedName

/**
 * Информация, необходимая для проверки 3DS2 с использованием браузера
 */
class PaymentProceedThreeDS2Request(
    // URL, используемый в SDK 3DS для редиректа
    @SerializedName("threeDsRequestorUrl")
    val threeDsRequestorUrl: String,
    // Возможность выполнять Java скрипты
    @SerializedName("browserJavascriptEnabled")
    val browserJavascriptEnabled: String,

    // Язык браузера
    @SerializedName("browserLanguage")
    val browserLanguage: String? = null,
    // Возможность выполнять Java
    @SerializedName("browserJavaEnabled")
    val browserJavaEnabled: String? = null,
    // Количество бит, используемое для цвета экрана
    @SerializedName("browserColorDepth")
    val browserColorDepth: String? = null,
    // Доступная высота экрана
    @SerializedName("browserScreenHeight")
    val browserScreenHeight: String? = null,
    // Доступная ширина экрана
    @SerializedName("browserScreenWidth")
    val browserScreenWidth: String? = null,
    // Временная зона устройства
    @SerializedName("browserTZ")
    val browserTZ: String? = null,
    // Размер окна проверки, если отличается от стандартного
    @SerializedName("challengeWindowSize")
    val challengeWindowSize: String? = null
)
