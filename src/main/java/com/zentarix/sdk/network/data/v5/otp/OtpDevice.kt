package com.zentarix.sdk.network.data.v5.otp

class OtpDevice
