/*
 * Provides one shared default Gson instance, created once at class load.
 */
package ru.telvolin.profile.core.logger.data;

import com.google.gson.Gson;

public abstract class LogJson {

    public static final Gson gson = new Gson();
}
