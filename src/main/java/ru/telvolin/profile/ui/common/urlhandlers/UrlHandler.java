package ru.telvolin.profile.ui.common.urlhandlers;

/**
 * Интерфейс обработчика url.
 */
public interface UrlHandler {
}
