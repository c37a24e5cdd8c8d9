/*
 * Abstract class with no members, so it can only be instantiated through subclasses.
 */
package ru.telvolin.support_chat;

public abstract class BaseEmptyState {

}
