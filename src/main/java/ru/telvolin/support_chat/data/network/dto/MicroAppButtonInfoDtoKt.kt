/*
 * Holds the type string that MicroAppButtonInfoDto uses by default.
 */
package ru.telvolin.support_chat.data.network.dto

const val CURRENT_MICRO_APP_TYPE = "microapp"
