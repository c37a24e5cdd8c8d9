package com.zentarix.sdk.network.data.v5.facedetection

enum class FaceGalleryType
