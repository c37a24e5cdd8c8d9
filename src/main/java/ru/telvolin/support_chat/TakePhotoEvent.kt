package ru.telvolin.support_chat

import android.net.Uri

/** Opens the camera, which writes the photo to [uri]. */
class TakePhotoEvent(val uri: Uri) : ChatUiEvent
