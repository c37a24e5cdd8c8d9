/*
 * Log records that carry a message and a category. Debug adds nothing more, and Error may also
 * carry a throwable. toString prints the subclass name, the message and the category, but not the
 * throwable.
 */
package ru.telvolin.sso.logger

sealed class SSOLog(val message: String, val category: SSOLogCategory) {
    class Debug(message: String, category: SSOLogCategory) : SSOLog(message, category)
    class Error(message: String, category: SSOLogCategory, val e: Throwable? = null) :
        SSOLog(message, category)

    override fun toString(): String {
        return "${javaClass.simpleName}(message='$message', category=$category)"
    }
}
