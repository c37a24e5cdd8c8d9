package ru.telvolin.support_chat

/** Builds a task that runs the load for the given request. */
internal fun DialogLoader.loadBlock(request: LoadRequest, context: RequestContext): suspend () -> Unit = {
    load(request, context)
}
