package com.zentarix.sdk.network.data.v4.sensor

enum class LullabySong
