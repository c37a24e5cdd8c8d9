package ru.telvolin.push.data.model

import kotlinx.serialization.Serializable

/**
 * Server commands, that can come in push data.
 * @see [createFrom]
 */
@Serializable
sealed class Command {
    /** Used for unknown commands */
    @Serializable
    object Unknown : Command()

    @Serializable
    data class GetInfo(
        val data: String
    ) : Command()

    @Serializable
    data class RefreshToken(
        val data: String
    ) : Command()

    /**
     * An unrecognised name yields Unknown rather than throwing.
     */
    companion object {
        /**
         * Both constants and incoming names are lowercased, so matching ignores case:
         * "REFRESHTOKEN" and "refreshToken" both give RefreshToken.
         */
        private val COMMAND_GET_INFO = "getInfo".lowercase()
        private val COMMAND_REFRESH_TOKEN = "refreshToken".lowercase()

        /** Create server command from string value */
        private fun createFrom(name: String, data: String): Command =
            when (name.lowercase()) {
                COMMAND_GET_INFO -> GetInfo(data)
                COMMAND_REFRESH_TOKEN -> RefreshToken(data)
                else -> Unknown
            }

        /** Create server command from [PushCommand] object */
        fun createFrom(pushCommand: PushCommand): Command =
            Command.createFrom(pushCommand.name, pushCommand.data)
    }
}
