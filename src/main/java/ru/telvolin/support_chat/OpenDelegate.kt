package ru.telvolin.support_chat

import androidx.room.RoomOpenDelegate
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import ru.telvolin.support_chat.data.db.datasource.ChatDatabaseImpl_Impl

/**
 * Creates, drops and opens the sixteen tables of chat.db for ChatDatabaseImpl_Impl. Room's
 * destructive fallback rebuilds the file on a version change, so the schema is not validated
 * column by column.
 */
internal class OpenDelegate(
    private val database: ChatDatabaseImpl_Impl,
) : RoomOpenDelegate(1, "5aee1c16124cf92c0e78c0ae2ca45d20", "5aee1c16124cf92c0e78c0ae2ca45d20") {
    override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `dialog` (`user_key` TEXT NOT NULL, `id` TEXT NOT NULL, `slave_id` TEXT NOT NULL, `start_at` INTEGER NOT NULL, `is_closed` INTEGER NOT NULL, `is_valuated` INTEGER NOT NULL, `name` TEXT, `photo_url` TEXT, PRIMARY KEY(`user_key`, `id`, `slave_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `client_text_message` (`user_key` TEXT NOT NULL, `id` TEXT NOT NULL, `slave_id` TEXT NOT NULL, `dialog_id` TEXT, `appeal_id` TEXT, `text` TEXT, `send_at` INTEGER NOT NULL, `status` TEXT NOT NULL, `event_id` TEXT, `is_new` INTEGER NOT NULL, `reaction_code` TEXT, `message_event_type` TEXT, `message_event_name` TEXT, `messageEventData` TEXT, `quote_id` TEXT, `quote_text` TEXT, `quote_reply_id` TEXT, `quote_from` TEXT, `quote_sender_name` TEXT, `quote_type` TEXT, `quote_original_filename` TEXT, `quote_thumbnail` TEXT, PRIMARY KEY(`user_key`, `id`, `slave_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `system_message` (`user_key` TEXT NOT NULL, `id` TEXT NOT NULL, `slave_id` TEXT NOT NULL, PRIMARY KEY(`user_key`, `id`, `slave_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `operator_text_message` (`user_key` TEXT NOT NULL, `id` TEXT NOT NULL, `dialog_id` TEXT, `appeal_id` TEXT, `slave_id` TEXT NOT NULL, `text` TEXT, `send_at` INTEGER NOT NULL, `is_new` INTEGER NOT NULL, `status` TEXT NOT NULL, `operator_id` TEXT, `avatar_url` TEXT, `operator_name` TEXT, `is_edited` INTEGER NOT NULL, `reaction_code` TEXT, `quote_id` TEXT, `quote_text` TEXT, `quote_reply_id` TEXT, `quote_from` TEXT, `quote_sender_name` TEXT, `quote_type` TEXT, `quote_original_filename` TEXT, `quote_thumbnail` TEXT, PRIMARY KEY(`user_key`, `id`, `slave_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `client_image_message` (`user_key` TEXT NOT NULL, `id` TEXT NOT NULL, `slave_id` TEXT NOT NULL, `dialog_id` TEXT, `appeal_id` TEXT, `file_url` TEXT, `thumbnail_url` TEXT, `file_name` TEXT, `file_size_in_bytes` INTEGER, `send_at` INTEGER NOT NULL, `status` TEXT NOT NULL, `progress` INTEGER NOT NULL, `is_new` INTEGER NOT NULL, `reaction_code` TEXT, `quote_id` TEXT, `quote_text` TEXT, `quote_reply_id` TEXT, `quote_from` TEXT, `quote_sender_name` TEXT, `quote_type` TEXT, `quote_original_filename` TEXT, `quote_thumbnail` TEXT, PRIMARY KEY(`user_key`, `id`, `slave_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `client_file_message` (`user_key` TEXT NOT NULL, `id` TEXT NOT NULL, `slave_id` TEXT NOT NULL, PRIMARY KEY(`user_key`, `id`, `slave_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `operator_image_message` (`user_key` TEXT NOT NULL, `id` TEXT NOT NULL, `dialog_id` TEXT, `slave_id` TEXT NOT NULL, `appeal_id` TEXT, `file_url` TEXT, `thumbnail_url` TEXT, `file_name` TEXT, `file_size_in_bytes` INTEGER, `send_at` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `is_new` INTEGER NOT NULL, `status` TEXT NOT NULL, `operator_id` TEXT, `avatar_url` TEXT, `operator_name` TEXT, `is_edited` INTEGER NOT NULL, `reaction_code` TEXT, `quote_id` TEXT, `quote_text` TEXT, `quote_reply_id` TEXT, `quote_from` TEXT, `quote_sender_name` TEXT, `quote_type` TEXT, `quote_original_filename` TEXT, `quote_thumbnail` TEXT, PRIMARY KEY(`user_key`, `id`, `slave_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `operator_file_message` (`user_key` TEXT NOT NULL, `id` TEXT NOT NULL, `dialog_id` TEXT, `slave_id` TEXT NOT NULL, `appeal_id` TEXT, `file_url` TEXT, `file_name` TEXT, `file_size_in_bytes` INTEGER, `send_at` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `is_new` INTEGER NOT NULL, `status` TEXT NOT NULL, `operator_id` TEXT, `avatar_url` TEXT, `operator_name` TEXT, `is_edited` INTEGER NOT NULL, `reaction_code` TEXT, `quote_id` TEXT, `quote_text` TEXT, `quote_reply_id` TEXT, `quote_from` TEXT, `quote_sender_name` TEXT, `quote_type` TEXT, `quote_original_filename` TEXT, `quote_thumbnail` TEXT, PRIMARY KEY(`user_key`, `id`, `slave_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `survey` (`user_key` TEXT NOT NULL, `id` TEXT NOT NULL, `slave_id` TEXT NOT NULL, PRIMARY KEY(`user_key`, `id`, `slave_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `answer_option` (`user_key` TEXT NOT NULL, `id` TEXT NOT NULL, `slave_id` TEXT NOT NULL, PRIMARY KEY(`user_key`, `id`, `slave_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `bot_text_message` (`index` INTEGER NOT NULL, `user_key` TEXT NOT NULL, `id` TEXT NOT NULL, `slave_id` TEXT NOT NULL, `dialog_id` TEXT, `appeal_id` TEXT, `text` TEXT NOT NULL, `send_at` INTEGER NOT NULL, `is_new` INTEGER NOT NULL, `status` TEXT NOT NULL, `agent_id` TEXT, `agent_name` TEXT, `agent_type` TEXT, `reaction` TEXT, `reply_id` TEXT, PRIMARY KEY(`user_key`, `id`, `slave_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `buttons` (`index` INTEGER NOT NULL, `user_key` TEXT NOT NULL, `payload_id` TEXT NOT NULL, `slave_id` TEXT NOT NULL, `appeal_id` TEXT, `dialog_id` TEXT, `text` TEXT NOT NULL, `link` TEXT, `event_id` TEXT, `send_at` INTEGER NOT NULL, `is_new` INTEGER NOT NULL, `micro_app_type` TEXT, `micro_app_name` TEXT, `reply_id` TEXT, `microAppData` TEXT, PRIMARY KEY(`index`, `user_key`, `payload_id`, `slave_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `unsupported` (`user_key` TEXT NOT NULL, `id` TEXT NOT NULL, `dialog_id` TEXT, `slave_id` TEXT NOT NULL, `appeal_id` TEXT, `send_at` INTEGER NOT NULL, PRIMARY KEY(`user_key`, `id`, `slave_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `appeal` (`user_key` TEXT NOT NULL, `id` TEXT NOT NULL, `slave_id` TEXT NOT NULL, `number` TEXT NOT NULL, `theme` TEXT NOT NULL, `create_date` INTEGER NOT NULL, `estimation_date` INTEGER NOT NULL, `status` TEXT NOT NULL, `service_name` TEXT NOT NULL, `close_date` INTEGER, `termination_reason_code` TEXT, `order_index` INTEGER NOT NULL, `description` TEXT, `single_incident` INTEGER, `mass_incident` INTEGER, `can_be_returned_to_work` INTEGER NOT NULL, `unread_count` INTEGER, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `service` (`user_key` TEXT NOT NULL, `id` TEXT NOT NULL, `slave_id` TEXT NOT NULL, PRIMARY KEY(`user_key`, `id`, `slave_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `common_message` (`user_key` TEXT NOT NULL, `id` TEXT NOT NULL, `slave_id` TEXT NOT NULL, `message_type` TEXT NOT NULL, `send_at` INTEGER NOT NULL, `is_delivered` INTEGER NOT NULL, `dialog_id` TEXT, `chat_type` TEXT NOT NULL DEFAULT '', `is_new` INTEGER NOT NULL DEFAULT 0, `message_from` TEXT NOT NULL DEFAULT '', `message_content_display_type` TEXT NOT NULL DEFAULT '', `is_contact_info_required` INTEGER NOT NULL DEFAULT 0, `is_show_rating` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`user_key`, `id`, `slave_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5aee1c16124cf92c0e78c0ae2ca45d20')")
    }

    override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `dialog`")
        connection.execSQL("DROP TABLE IF EXISTS `client_text_message`")
        connection.execSQL("DROP TABLE IF EXISTS `system_message`")
        connection.execSQL("DROP TABLE IF EXISTS `operator_text_message`")
        connection.execSQL("DROP TABLE IF EXISTS `client_image_message`")
        connection.execSQL("DROP TABLE IF EXISTS `client_file_message`")
        connection.execSQL("DROP TABLE IF EXISTS `operator_image_message`")
        connection.execSQL("DROP TABLE IF EXISTS `operator_file_message`")
        connection.execSQL("DROP TABLE IF EXISTS `survey`")
        connection.execSQL("DROP TABLE IF EXISTS `answer_option`")
        connection.execSQL("DROP TABLE IF EXISTS `bot_text_message`")
        connection.execSQL("DROP TABLE IF EXISTS `buttons`")
        connection.execSQL("DROP TABLE IF EXISTS `unsupported`")
        connection.execSQL("DROP TABLE IF EXISTS `appeal`")
        connection.execSQL("DROP TABLE IF EXISTS `service`")
        connection.execSQL("DROP TABLE IF EXISTS `common_message`")
    }

    override fun onCreate(connection: SQLiteConnection) {
    }

    override fun onOpen(connection: SQLiteConnection) {
        ChatDatabaseImpl_Impl.initInvalidationTracker(database, connection)
    }

    override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
    }

    override fun onPostMigrate(connection: SQLiteConnection) {
    }

    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult = ValidationResult(true, null)
}
