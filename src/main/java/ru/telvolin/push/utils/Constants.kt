/*
 * Shared constants for the push SDK: string placeholders, the log prefix and format patterns for
 * result messages, phone-number lengths, the keys under which push payload attributes arrive, and
 * the bit mask for feature flags.
 */
package ru.telvolin.push.utils

/**
 * Константы
 */
internal object Constants {
    const val ZERO = "0"

    const val EMPTY_STRING = ""
    const val SPACE = " "

    const val LOG_PREFIX = "PUSH_SDK"
    /**
     * Format arguments are the operation name, an integer code and a report text, in that order.
     */
    const val ERROR_PATTERN = "%s was finished with error: code %d, report: '%s'"
    const val SUCCESS_PATTERN = "%s was completed successfully"

    const val MAX_PHONE_LENGTH = 10
    const val VISIBLE_DIGITS = 6

    // PUSH attributes
    const val PUSH_FROM = "from"
    /**
     * The string values are the payload field names, so changing one changes which field is read.
     */
    const val PUSH_TYPE = "push_type"
    const val PUSH_DATE = "date"
    const val PUSH_TIME = "time"
    const val PUSH_MSISDN = "msisdn"
    const val PUSH_ID = "message_id"
    const val PUSH_TITLE = "title"
    const val PUSH_BODY = "text"
    const val PUSH_URL = "url"
    const val PUSH_SILENT_DATA = "ums-data"
    const val PUSH_IMAGE = "attachment-url"
    const val PUSH_VIDEO = "video-attachment-url"
    const val PUSH_IMAGE_MPS = "image"
    const val PUSH_ICON = "image-icon-url"
    const val PUSH_LIFETIME = "lifetime"
    const val PUSH_INFORM_ID = "inform-id"
    const val PUSH_COMMAND = "ums_command"
    const val PUSH_SILENT_COMMAND_SDK = "ums-sdk-command"
    const val PUSH_SILENT_COMMAND_APP = "ums-app-command"
    const val PUSH_IS_ORIG = "is-orig"
    const val PUSH_CALLBACK_URL = "callback-url"
    const val PUSH_PAYMENT_AMOUNT = "amount"
    const val PUSH_HAS_PROFILE = "has-related-profiles"
    const val PUSH_CONTACT = "contact"
    const val PUSH_BODY_OPEN = "text-open"
    const val PUSH_TITLE_OPEN = "title-open"
    const val PUSH_TEXT_GRAVITY = "text-gravity"
    const val PUSH_GTM_DESC = "gtm-desc"
    const val PUSH_UNREAD_COUNT = "unread_count"
    const val PUSH_FEATURE_FLAGS = "feature-flags"

    // PUSH attributes mask
    // 0x01 - push-on-top
    const val FEATURE_FLAG_PUSH_ON_TOP = 1 shl 0
    /**
     * 1 shl 0 is 1 and 1 and 0xff is still 1, so flag and mask are equal; ANDing a flags value
     * such as 3 with it gives 1 when bit 0 is set and 0 otherwise.
     */
    const val FEATURE_MASK_PUSH_ON_TOP = FEATURE_FLAG_PUSH_ON_TOP and 0xff
}
