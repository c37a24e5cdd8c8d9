package ru.telvolin.estate.common.auth.interactor

/**
 * Declared as operator invoke, so an instance is called like a function.
 */
interface AuthorizeByUrl {

    /**
     * Авторизовать по ссылке
     *
     * @param authorizationUrl URL для авторизации
     * @return Код авторизации
     */
    suspend operator fun invoke(authorizationUrl: String): String
}
