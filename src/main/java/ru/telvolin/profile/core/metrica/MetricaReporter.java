package ru.telvolin.profile.core.metrica;

/**
 * Reporter of metrics
 * <p>
 * [event] Metrica event
 */
public interface MetricaReporter {

    /**
     * Returns nothing, so no delivery result reaches the caller.
     */
    void report(WidgetAnalyticsEvent event);
}
