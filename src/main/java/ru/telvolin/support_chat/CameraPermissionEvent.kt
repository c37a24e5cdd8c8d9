package ru.telvolin.support_chat

/** Asks for the camera permission (the attach sheet's camera item). */
object CameraPermissionEvent : ChatUiEvent
