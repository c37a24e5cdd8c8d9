/*
 * Copies the JVM's http.agent system property into the builder's user-agent field.
 */
package ru.telvolin.sso.internal;

import android.content.Context;

public final class UserAgentCollector implements ContextAction {

    @Override
    public final void bindContext(Context context, DeviceInfoBuilder builder) {
        context.getClass();
        String userAgent = System.getProperty("http.agent");
        // An unset property becomes an empty string, matching the builder's default.
        builder.userAgent = userAgent == null ? "" : userAgent;
    }
}
