package ru.telvolin.sso.internal;

import io.opentelemetry.context.propagation.TextMapGetter;

import java.util.Map;

/**
 * A {@link TextMapGetter} implementation backed by a `Map<String, String>`.
 *
 * This getter allows retrieving values from a simple key-value map,
 * supporting operations required by OpenTelemetry context propagation.
 */
public final class MapTextGetter implements TextMapGetter {
    @Override
    public final String get(Object carrier, String key) {
        // A null carrier yields null here, but keys below throws on a null carrier.
        Map map = (Map) carrier;
        key.getClass();
        if (map != null) {
            return (String) map.get(key);
        }
        return null;
    }

    @Override
    public final Iterable keys(Object carrier) {
        Map map = (Map) carrier;
        // keys requires a non-null carrier; getClass throws NullPointerException otherwise.
        map.getClass();
        return map.keySet();
    }
}
