/*
 * Stores the support chat's scores, history-error flag, feedback URL and permission-prompt flags
 * in one private SharedPreferences file, with each key prefixed by the file name. Setters write
 * through apply, so later reads see the change at once while the disk write happens
 * asynchronously. Getters fall back to defaults for keys that are not set.
 */
package ru.telvolin.support_chat

import android.content.Context
import android.content.SharedPreferences

import ru.telvolin.support_chat.publicapi.PermissionSet

internal class SupportChatPreferences(context: Context) {
  @JvmField
  val preferences: SharedPreferences =
    context.getSharedPreferences(SUPPORT_CHAT_APP_SETTINGS_PREF, Context.MODE_PRIVATE)

  fun setNpcScore(value: Int) {
    val editor: SharedPreferences.Editor = preferences.edit()
    editor.putInt(KEY_NPC_SCORE, value)
    editor.apply()
  }

  fun setFcrScore(value: Int) {
    val editor: SharedPreferences.Editor = preferences.edit()
    editor.putInt(KEY_FCR_SCORE, value)
    editor.apply()
  }

  fun setHistoryError(value: Boolean) {
    val editor: SharedPreferences.Editor = preferences.edit()
    editor.putBoolean(KEY_HAS_HISTORY_ERROR, value)
    editor.apply()
  }

  fun setFeedbackUrl(value: String) {
    val editor: SharedPreferences.Editor = preferences.edit()
    editor.putString(KEY_FEEDBACK_URL, value)
    editor.apply()
  }

  fun setPermanentlyDenied(permission: String, value: Boolean) {
    val editor: SharedPreferences.Editor = preferences.edit()
    // The key embeds the permission string: for permission p it is
    // SUPPORT_CHAT_APP_SETTINGS_PREF:IS_PERMANENTLY_DENIED:p, so each permission keeps its own
    // flag.
    val key: String = String.format(KEY_IS_PERMANENTLY_DENIED_FORMAT, permission)
    editor.putBoolean(key, value)
    editor.apply()
  }

  fun isPermanentlyDenied(permission: String): Boolean {
    val key: String = String.format(KEY_IS_PERMANENTLY_DENIED_FORMAT, permission)
    return preferences.getBoolean(key, false)
  }

  fun isDeniedFirstTime(setOfPermissions: PermissionSet): Boolean {
    // The PermissionSet is formatted through its toString, so its string form selects the key. An
    // unset key reads as true until clearDeniedFirstTime writes false.
    val key: String = String.format(KEY_IS_DENIED_FIRST_TIME_FORMAT, setOfPermissions)
    return preferences.getBoolean(key, true)
  }

  fun clearDeniedFirstTime(setOfPermissions: PermissionSet) {
    val editor: SharedPreferences.Editor = preferences.edit()
    val key: String = String.format(KEY_IS_DENIED_FIRST_TIME_FORMAT, setOfPermissions)
    editor.putBoolean(key, false)
    editor.apply()
  }

  fun isGrantedFirstTime(setOfPermissions: PermissionSet): Boolean {
    val key: String = String.format(KEY_IS_GRANTED_FIRST_TIME_FORMAT, setOfPermissions)
    return preferences.getBoolean(key, true)
  }

  fun clearGrantedFirstTime(setOfPermissions: PermissionSet) {
    val editor: SharedPreferences.Editor = preferences.edit()
    val key: String = String.format(KEY_IS_GRANTED_FIRST_TIME_FORMAT, setOfPermissions)
    editor.putBoolean(key, false)
    editor.apply()
  }

  /**
   * Removes every key in this file, including the scores, the feedback URL and all permission
   * flags, so the first-time flags read true again afterwards.
   */
  fun clearAll() {
    val editor: SharedPreferences.Editor = preferences.edit()
    editor.clear()
    editor.apply()
  }

  companion object {
    const val SUPPORT_CHAT_APP_SETTINGS_PREF: String = "SUPPORT_CHAT_APP_SETTINGS_PREF"
    const val KEY_IS_DENIED_FIRST_TIME_FORMAT: String =
      SUPPORT_CHAT_APP_SETTINGS_PREF + ":%s_IS_DENIED_FIRST_TIME"
    const val KEY_IS_GRANTED_FIRST_TIME_FORMAT: String =
      SUPPORT_CHAT_APP_SETTINGS_PREF + ":%s_IS_GRANTED_FIRST_TIME"
    const val KEY_IS_PERMANENTLY_DENIED_FORMAT: String =
      SUPPORT_CHAT_APP_SETTINGS_PREF + ":IS_PERMANENTLY_DENIED:%s"
    const val KEY_NPC_SCORE: String = SUPPORT_CHAT_APP_SETTINGS_PREF+ ":NPC_SCORE"
    const val KEY_FCR_SCORE: String = SUPPORT_CHAT_APP_SETTINGS_PREF+ ":FCR_SCORE"
    /**
     * The stored key string reads HAST_HISTORY_ERROR; changing it would leave values already saved
     * under the old key unread.
     */
    const val KEY_HAS_HISTORY_ERROR: String = SUPPORT_CHAT_APP_SETTINGS_PREF+ ":HAST_HISTORY_ERROR"
    const val KEY_FEEDBACK_URL: String = SUPPORT_CHAT_APP_SETTINGS_PREF+ ":FEEDBACK_URL"
  }
}
