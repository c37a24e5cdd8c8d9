package ru.telvolin.support_chat

/**
 * Mapper handed to SupportConfigNetworkApi, which maps the config server's answer itself.
 */
class SupportConfigMapper
