package ru.telvolin.support_chat.publicapi

/**
 * Groups of runtime permissions the chat asks the host app for.
 */
public enum class PermissionSet { CAMERA, NOTIFICATIONS, STORAGE_WRITE }
