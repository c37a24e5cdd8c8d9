package com.zentarix.sdk.network.data.v4

class AttachmentToken
