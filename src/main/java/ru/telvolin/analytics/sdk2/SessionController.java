/*
 * Exposes the current session state and a way to reset it.
 */
package ru.telvolin.analytics.sdk2;

public interface SessionController {

    ComponentState getSession();

    void reset();

}
