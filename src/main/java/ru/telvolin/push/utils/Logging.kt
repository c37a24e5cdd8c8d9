package ru.telvolin.push.utils

/**
 * Public, unlike the file-private constants below.
 */
const val METHOD_STARTED = "started"

private const val LOGGER = "Logging.kt"
private const val LOG_TAG = "PUSH_SDK"
private const val INVOKE_SUSPEND = "invokeSuspend"
private const val EMPTY_STRING = ""
private const val STUB = "stub"
