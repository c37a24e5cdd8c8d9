/*
 * Maps numeric error codes to the icon and string resources shown for a failed network call.
 * Entries cover HTTP statuses plus negative codes for failures that carry no status. The companion
 * builds a code-to-entry map once, in declaration order, and parseCode looks codes up in it,
 * falling back to DEFAULT.
 */
package ru.telvolin.vdome.core.backend.api

import ru.telvolin.vdome.core.R

enum class NetError(val code: Int,
                    val iconResId: Int,
                    val messageResId: Int,
                    val titleResId: Int,
                    val toastMessageResId: Int = messageResId) {
  DEFAULT(Int.MIN_VALUE, R.drawable.ic_unexpected_error, R.string.net_unexpected_error_message, R.string.net_unexpected_error_title),
  /**
   * The negative codes -4 to -1 lie outside the HTTP status range, so they never collide with a
   * status in the lookup map.
   */
  CANCEL_REQUEST(-4, R.drawable.ic_unexpected_error, R.string.net_unexpected_error_message, R.string.net_unexpected_error_title),
  NULL_RESPONSE(-3, R.drawable.ic_unexpected_error, R.string.net_unexpected_error_message, R.string.net_unexpected_error_title),
  INVALID_RESPONSE(-2, R.drawable.ic_unexpected_error, R.string.net_unexpected_error_message, R.string.net_unexpected_error_title),
  NO_CONNECTION(-1, R.drawable.ic_unconnected_error, R.string.net_error_no_connection_message, R.string.net_error_no_connection_title, R.string.net_error_no_connection_ext),
  HTTP400_BAD_REQUEST(400, R.drawable.ic_unexpected_error, R.string.net_unexpected_error_message, R.string.net_unexpected_error_title),
  HTTP401_UNAUTHORIZED(401, R.drawable.ic_unauthorized_error, R.string.net_error_http_401_title, R.string.net_error_http_401_title),
  HTTP403_FORBIDDEN(403, R.drawable.ic_unexpected_error, R.string.net_unexpected_error_message, R.string.net_unexpected_error_title),
  HTTP404_NOT_FOUND(404, R.drawable.ic_unexpected_error, R.string.net_unexpected_error_message, R.string.net_unexpected_error_title),
  HTTP406_NOT_ACCEPTABLE(406, R.drawable.ic_unexpected_error, R.string.net_unexpected_error_message, R.string.net_unexpected_error_title),
  HTTP409_CONFLICT(409, R.drawable.ic_unexpected_error, R.string.net_unexpected_error_message, R.string.net_unexpected_error_title),
  HTTP422_UNPROCESSABLE_ENTITY(422, R.drawable.ic_unexpected_error, R.string.net_unexpected_error_message, R.string.net_unexpected_error_title),
  HTTP500_INTERNAL_SERVER_ERROR(500, R.drawable.ic_unexpected_error, R.string.net_unexpected_error_message, R.string.net_unexpected_error_title),
  HTTP502_BAD_GATEWAY(502, R.drawable.ic_unexpected_error, R.string.net_unexpected_error_message, R.string.net_unexpected_error_title),
  HTTP503_SERVICE_UNAVAILABLE(503, R.drawable.ic_unexpected_error, R.string.net_unexpected_error_message, R.string.net_unexpected_error_title),
  HTTP503_RERQUEST_TIMEOUT(504, R.drawable.ic_unexpected_error, R.string.net_unexpected_error_message, R.string.net_unexpected_error_title),
  UNDEFINED(0, R.drawable.ic_unexpected_error, R.string.net_unexpected_error_message, R.string.net_unexpected_error_title),
  /**
   * Shares code 500 with HTTP500_INTERNAL_SERVER_ERROR. Because it is declared later, the map
   * holds NO_SERVICE for 500, so parseCode(500) returns NO_SERVICE.
   */
  NO_SERVICE(500, R.drawable.ic_unconnected_error, R.string.net_no_service_message, R.string.net_no_service_title);

  companion object {
    private val MAP = hashMapOf<Int, NetError>()

    init {
      // For a duplicated code, the last-declared entry overwrites the earlier one.
      values().forEach { MAP[it.code] = it }
    }

    /**
     * Unmapped codes fall back to DEFAULT: parseCode(0) gives UNDEFINED, while parseCode(418)
     * gives DEFAULT.
     */
    fun parseCode(code: Int) = MAP[code] ?: DEFAULT
  }

}
