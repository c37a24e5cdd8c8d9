package com.zentarix.sdk.network.data.v5.user

class UserId
