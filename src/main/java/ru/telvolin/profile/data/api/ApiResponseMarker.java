/*
 * Empty interface with no methods; it contributes only a type.
 */
package ru.telvolin.profile.data.api;

public interface ApiResponseMarker {
}
