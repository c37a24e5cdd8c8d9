package com.zentarix.sdk.network.data.v4.sensor

class AirSensors
