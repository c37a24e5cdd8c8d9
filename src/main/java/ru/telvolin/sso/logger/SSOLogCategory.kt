/*
 * Lists the log categories, each tied to a short lowercase label. toString returns that label
 * instead of the constant name, so HTTP_CLIENT prints as "http".
 */
package ru.telvolin.sso.logger

enum class SSOLogCategory(val category: String) {
    WEBVIEW("webview"),
    HTTP_CLIENT("http"),
    USER("user"),
    SEAMLESS("seamless"),
    ACCOUNT_MANAGER("account_manager"),
    SYSTEM("system"),
    WORKER("worker"),
    COROUTINES("coroutines");
    override fun toString(): String {
        return category
    }
}
