/*
 * Empty deprecated marker interface with no members.
 */
package com.ub.smartresident.core.messaging.service

@Deprecated(message = "")
interface HandleMessaging
