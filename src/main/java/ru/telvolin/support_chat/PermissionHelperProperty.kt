/*
 * Binds a zero-argument property reference to one ChatFragment's permissionHelper.
 */
package ru.telvolin.support_chat

import kotlin.jvm.internal.PropertyReference0Impl

internal class PermissionHelperProperty(receiver: ChatFragment) : PropertyReference0Impl(
    receiver,
    ChatFragment::class.java,
    "permissionHelper",
    "getPermissionHelper()Lru/telvolin/support_chat/helpers/PermissionHelper;",
    0,
) {
    /**
     * Casts the stored receiver back to ChatFragment before reading the value.
     */
    public override fun get(): Any? = (receiver as ChatFragment).permissionHelper
}
