package ru.telvolin.profile.data.model

enum class OrganizationType(val value: String) {
    /**
     * Организация
     */
    ORGANIZATION("organization"),

    /**
     * Физическое лицо
     */
    PERSON("person"),

    /**
     * Неопределенный тип организации
     */
    UNKNOWN("unknown");

    override fun toString(): String {
        return value
    }

    companion object {
        /**
         * Находит тип организации по значению без учёта регистра, иначе возвращает UNKNOWN.
         */
        fun findByName(name: String?): OrganizationType {
            // Null input returns UNKNOWN before lowercasing.
            if (name == null) {
                return UNKNOWN
            }
            // Kotlin's lowercase() uses the root locale, so "PERSON" matches "person" on any
            // device locale.
            val lowerCaseValue = name.lowercase()
            return values().firstOrNull { it.value == lowerCaseValue } ?: UNKNOWN
        }
    }
}
