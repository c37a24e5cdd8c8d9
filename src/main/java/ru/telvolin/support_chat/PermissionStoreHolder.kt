package ru.telvolin.support_chat

interface PermissionStoreHolder
