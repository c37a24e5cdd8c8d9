package ru.telvolin.support_chat

/**
 * An action that the FAQ screen's web view and its host hand to the view model's dispatch.
 */
interface ActionHandler
