/*
 * Empty interface with no methods, serving only as a type tag.
 */
package ru.telvolin.profile.data.repository;

public interface RepositoryMarkerC {
}
