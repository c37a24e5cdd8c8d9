package com.zentarix.sdk.network.service

import okhttp3.Interceptor

/**
 * Configuration calls each return a ServiceBuilder, so they can be chained before build or
 * buildBinary.
 */
public interface ServiceBuilder {
    /**
     * Создание Retrofit сервиса.
     * @param serviceClass класс интерфейса сервиса. Например Api5Service.class или Auth5Service.class.
     * @return реализация Retrofit сервиса заданного класса.
     */
    public fun <T : Any> build(serviceClass: Class<T>): T

    /**
     * Создание Retrofit сервиса для скачивания бинарных данных.
     * @param serviceClass класс интерфейса сервиса. Например Api5Service.class
     * @return реализация Retrofit сервиса заданного класса.
     */
    public fun <T : Any> buildBinary(serviceClass: Class<T>): T

    /**
     * Добавить перехватчик к Retrofit сервису.
     * @param interceptor OkHttp Interceptor, который необходимо добавить, предварительно построив.
     * @return объект класса ServiceBuilder.
     */
    public fun interceptor(interceptor: Interceptor): ServiceBuilder

    /**
     * Включить кэширование ответов для методов REST-запроса, использующих GET запрос (отключено по умолчанию).
     * @return объект класса ServiceBuilder.
     */
    public fun useCache(): ServiceBuilder

    /**
     * Включить авторизацию для Zentarix сервисов, используемых в Retrofit сервисе.
     * @param authorizationAttributes параметры аутентификации пользователя. Значение по умолчанию - null - отключает авторизацию.
     * @return объект класса ServiceBuilder.
     */
    public fun withAuthorization(authorizationAttributes: ZentarixNetworkSdk.AuthorizationAttributes? = null): ServiceBuilder
}
