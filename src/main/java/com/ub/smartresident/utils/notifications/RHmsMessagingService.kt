package com.ub.smartresident.utils.notifications

import com.huawei.hms.push.HmsMessageService

/**
 * The app's base for HMS push services: HMS delivers tokens and messages to its hooks.
 */
abstract class RHmsMessagingService : HmsMessageService()
