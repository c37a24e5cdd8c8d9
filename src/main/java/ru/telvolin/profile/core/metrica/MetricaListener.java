/*
 * Empty interface declaring no methods; implementers gain only the type.
 */
package ru.telvolin.profile.core.metrica;

public interface MetricaListener {
}
