package ru.telvolin.sso.account

import ru.telvolin.sso.data.SSOAccount

/**
 * Failures are returned inside the Result, while InterruptedException is declared for Java
 * callers. An empty additionalScopes list requests only the mandatory scopes.
 */
@Deprecated("Получение id токена должно быть реализовано на стороне сервиса самостоятельно согласно документации: https://wiki.example/pages/viewpage.action?pageId=983889705 и https://wiki.example/pages/viewpage.action?pageId=983889703. При добавлении скоупа openid вместе с парой access и refresh будет возвращаться id токен.")
interface IdTokenRepository {

    /**
     * Получение id_token для клиента по указанному clientId.
     *
     * @param clientId - id клиента
     * @param redirectUri - redirect uri клиента
     * @param [additionalScopes] - список дополнительных скоупов, которые при запросе будут добавлены к обязательным
     * @param [account] - учетная запись для запроса id_token
     */
    @Throws(InterruptedException::class)
    fun getIdToken(
        clientId: String,
        redirectUri: String,
        additionalScopes: List<String> = emptyList(),
        account: SSOAccount? = null,
    ): Result<String>
}
