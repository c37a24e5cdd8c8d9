/*
 * Abstract class implementing Source2 that declares no members of its own.
 */
package ru.telvolin.support_chat;

public abstract class BaseFeatureHolder implements Source2 {

}
