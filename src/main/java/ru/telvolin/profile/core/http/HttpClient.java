/*
 * Contract for sending an HttpRequest and returning its HttpResponse, or failing with
 * HttpFailureException.
 */
package ru.telvolin.profile.core.http;

import ru.telvolin.profile.core.http.exception.HttpFailureException;
import ru.telvolin.profile.core.http.request.HttpRequest;

public interface HttpClient {

    HttpResponse execute(HttpRequest request) throws HttpFailureException;
}
