package com.zentarix.sdk.network.data.v5.facedetection

import com.google.gson.annotations.SerializedName

class CreateFaceEventsSubscriptionRequest(
    @SerializedName("face_gallery_id")
    val faceGalleryId: String,
    @SerializedName("subscriber_id")
    val subscriberId: String
)
