/*
 * Enumerates message types with lookup by constant name, and holds string key constants that sit
 * alongside the types.
 */
package ru.telvolin.push.data.model

enum class MessageType {
    Push, Command, FcmToken, MpsToken, Login, Logout, Contact;

    companion object {
        private val map = values().associateBy(MessageType::name)

        /**
         * Matches exact, case-sensitive constant names, so "push" or an unknown name returns null.
         */
        fun get(name: String) = map[name]

        const val KEY = "KEY_MESSAGE_TYPE"
        const val KEY_MPS_TOKEN = "KEY_MPS_TOKEN"
        const val KEY_FCM_TOKEN = "KEY_FCM_TOKEN"
        const val KEY_ID_TOKEN = "KEY_ID_TOKEN"
        const val KEY_CONTACT = "KEY_CONTACT"
        const val KEY_CONTENT_TYPE = "KEY_CONTENT_TYPE"
    }
}
