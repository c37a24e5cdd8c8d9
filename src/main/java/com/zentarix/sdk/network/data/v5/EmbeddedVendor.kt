package com.zentarix.sdk.network.data.v5

class EmbeddedVendor
