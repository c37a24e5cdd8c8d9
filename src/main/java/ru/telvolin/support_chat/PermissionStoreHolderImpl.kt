package ru.telvolin.support_chat

class PermissionStoreHolderImpl : PermissionStoreHolder
