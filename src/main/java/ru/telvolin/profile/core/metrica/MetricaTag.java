package ru.telvolin.profile.core.metrica;

/**
 * Metrica tag
 */
public interface MetricaTag {
}
