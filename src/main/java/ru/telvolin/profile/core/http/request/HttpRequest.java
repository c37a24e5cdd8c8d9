/*
 * Holder of a request's method, URL, header map and body list; the fields are final, but the
 * constructor stores the map and list as passed, without copying them.
 */
package ru.telvolin.profile.core.http.request;

import java.util.Map;

/**
 * HTTP request: method, url, headers and body
 */
public final class HttpRequest {

    public final HttpMethod method;
    public final String url;
    public final Map<String, String> headers;
    public final RequestList body;

    public HttpRequest(final HttpMethod method, final String url, final Map<String, String> headers, final RequestList body) {
        this.method = method;
        this.url = url;
        this.headers = headers;
        this.body = body;
    }
}
