/*
 * Scopes tied to their string values. The string value is what toString() returns. of searches the
 * entries in order and compares values exactly, so of("slaves:all") gives SLAVES_ALL, while
 * of("SLAVES_ALL") gives null because entry names are not compared.
 */
package ru.telvolin.profile

enum class Scope(val value: String) {
    PROFILE("profile"),
    DOCUMENTS("documents"),
    EMAIL("email"),
    ADDRESS("address"),
    SLAVES_ALL("slaves:all"),
    SLAVES_PROFILE("slaves:profile"),
    PHONE("phone"),
    IDENTITY_DOC("identity_doc"),
    ACCOUNT("account"),
    SSO(""),
    SERVICE("service"),
    PERSONAL_DATA("personal_data");

    companion object {
        @JvmStatic
        fun of(value: String): Scope? {
            for (e in values()) {
                if (e.value == value) return e
            }
            return null
        }
    }

    override fun toString(): String {
        return value
    }
}
