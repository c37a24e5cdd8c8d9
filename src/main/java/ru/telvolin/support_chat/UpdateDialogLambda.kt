package ru.telvolin.support_chat

/** Builds a task that runs the update for the given request. */
internal fun DialogUpdater.updateBlock(request: UpdateRequest, context: RequestContext): suspend () -> Unit = {
    update(request, context)
}
