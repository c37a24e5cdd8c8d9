/*
 * Holds a junior role, a subscription status and optional parent and child lists, with nested
 * enums whose of lookups match constant names ignoring case and fall back to UNKNOWN or CANCELED.
 */
package ru.telvolin.profile.data.model

data class JuniorInfo(
    val role: JuniorRole,
    val subscriptionStatus: JuniorSubscriptionStatus,
    val parents: List<String>?,
    val children: List<String>?
) {
    fun isMonoSubscribe(): Boolean {
        // True only for a CHILD whose parents list is null or empty.
        return role == JuniorRole.CHILD && parents.isNullOrEmpty()
    }

    val hasChildren: Boolean
        get() = !children.isNullOrEmpty()

    companion object {
        val DEFAULT: JuniorInfo = JuniorInfo(
            JuniorRole.UNKNOWN,
            JuniorSubscriptionStatus.CANCELED,
            null,
            null
        )
    }

    enum class JuniorRole { PARENT, CHILD, UNKNOWN;
        companion object {
            fun of(value: String) = values().firstOrNull { it.name.equals(value, true) } ?: UNKNOWN
        }
    }

    enum class JuniorSubscriptionStatus(val value: String) {
        ACTIVE("Активен"), SUSPENDED("Не оплачен"), CANCELED("Нет подписки");
        companion object {
            /**
             * Matches the constant name, not the value text, so "active" gives ACTIVE while
             * "Активен" gives CANCELED.
             */
            fun of(value: String) = values().firstOrNull { it.name.equals(value, true) } ?: CANCELED
        }
    }
}
