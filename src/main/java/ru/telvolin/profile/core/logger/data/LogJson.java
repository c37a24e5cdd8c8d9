package ru.telvolin.profile.core.logger.data;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

public abstract class LogJson {

    public static final Gson gson = new Gson();

    /**
     * The anonymous TypeToken subclass keeps the full Map<String, Object> type for Gson, which
     * Map.class alone would lose.
     */
    public static final Type eventType = new TypeToken<Map<String, Object>>() {
    }.getType();
}
