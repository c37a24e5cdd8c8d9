/*
 * Empty interface with no methods; it adds only a type.
 */
package ru.telvolin.profile.data;

public interface ProfileDataSource {
}
