/*
 * Builds an okhttp3 HttpUrl with a ws or wss scheme through reflection instead of the public
 * builder API. get takes HttpUrl's first declared constructor and first tries the nine-argument
 * constructor form. If that throws, it writes a HttpUrl.Builder's private fields and passes the
 * builder to that same constructor. Every failure is swallowed, so callers get either a URL or
 * null.
 */
package ru.telvolin.callibry.transport;

import android.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.List;

import okhttp3.HttpUrl;

/** Create wss url despite on Kotlin internal class */
public class WssHttpUrlFactory {

    /**
     * Chosen when enterprise is true; the ws scheme below is chosen otherwise.
     */
    private final static String schemeWss = "wss";
    private final static String schemeWs = "ws";
    /**
     * Used for both schemes, so a ws URL also gets port 443.
     */
    private static int port = 443;

    /**
     * Returns the nine-argument form if it can be built, else the builder-based form, else null.
     */
    @SuppressWarnings("unchecked")
    public static HttpUrl get(
            final String host,
            final List<String> pathSegments,
            final String fragment,
            final boolean enterprise
    ) {
        // Check OkHttp4
        Constructor<HttpUrl> constructor = null;
        try {
            // Takes the first declared constructor as the one both paths need; a null or
            // mismatched constructor makes each path below throw and fall through.
            constructor = (Constructor<HttpUrl>) HttpUrl.class.getDeclaredConstructors()[0];
        } catch (Throwable e) {}

        try {
            // A null constructor raises NullPointerException here, and the catch lets the builder
            // path still run.
            return getForOkHttp4(constructor, host, pathSegments, fragment, enterprise);
        } catch (Throwable e) {}

        // Check OkHttp3
        HttpUrl url = null;
        try {
            url = getForOkHttp3(constructor, host, pathSegments, fragment, enterprise);
            Log.d("DEBUG_WSS", url.toString());
        } catch (Throwable e) {}

        // Null when both paths threw.
        return url;
    }

    private static HttpUrl getForOkHttp4(
            final Constructor<HttpUrl> constructor,
            final String host,
            final List<String> pathSegments,
            final String fragment,
            final boolean enterprise
    ) throws Throwable {
        final HttpUrl httpUrl = constructor.newInstance(
                enterprise ? schemeWss : schemeWs,
                "",
                "",
                host,
                port,
                pathSegments,
                null,
                null,
                fragment
        );
        // Sets the object's https flag from the same flag that chose the scheme, so wss counts as
        // secure.
        setBooleanField(httpUrl, "isHttps", enterprise);
        return httpUrl;
    }

    private static HttpUrl getForOkHttp3(
            final Constructor<HttpUrl> constructor,
            final String host,
            final List<String> pathSegments,
            final String fragment,
            final boolean enterprise
    ) throws Throwable {
        final HttpUrl.Builder builder = new HttpUrl.Builder();

        // Writes the builder's fields directly without calling its setters; the fragment argument
        // is not used on this path, and the fragment stays null.
        setObjectField(builder, "scheme", enterprise ? schemeWss : schemeWs);
        setObjectField(builder, "encodedUsername", "");
        setObjectField(builder, "encodedPassword", "");
        setObjectField(builder, "host", host);
        setIntField(builder, "port", port);
        setObjectField(builder, "encodedPathSegments", pathSegments);
        setObjectField(builder, "encodedQueryNamesAndValues", null);
        setObjectField(builder, "encodedFragment", null);

        constructor.setAccessible(true);
        return constructor.newInstance(builder);
    }

    /**
     * Looks only at fields declared by the object's own class, not its superclasses; a missing
     * name throws NoSuchFieldException to the caller.
     */
    private static void setBooleanField(final Object obj, final String fName, final boolean value) throws Throwable {
        final Field field = obj.getClass().getDeclaredField(fName);
        field.setAccessible(true);
        field.setBoolean(obj, value);
    }

    private static void setIntField(final Object obj, final String fName, final int value) throws Throwable {
        final Field field = obj.getClass().getDeclaredField(fName);
        field.setAccessible(true);
        field.setInt(obj, value);
    }

    private static void setObjectField(final Object obj, final String fName, final Object value) throws Throwable {
        final Field field = obj.getClass().getDeclaredField(fName);
        field.setAccessible(true);
        field.set(obj, value);
    }
}
