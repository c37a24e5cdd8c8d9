/*
 * Final class built from a Map argument; it declares no fields.
 */
package ru.telvolin.support_chat;

import java.util.Map;

public final class MapHolder {
    public MapHolder(Map map) {

    }
}
