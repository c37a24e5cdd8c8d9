/*
 * Empty interface with no methods, usable only as a type tag.
 */
package ru.telvolin.profile.core.logger.data;

public interface LogDataMarker {
}
