/*
 * Wraps a raw ArrayList of body items, stored as passed without copying.
 */
package ru.telvolin.profile.core.http.request;

import java.util.ArrayList;

public final class RequestList {

    public final ArrayList items;

    public RequestList(final ArrayList items) {
        this.items = items;
    }
}
