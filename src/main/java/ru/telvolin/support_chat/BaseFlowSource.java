/*
 * Abstract Source2 implementation that declares no members of its own.
 */
package ru.telvolin.support_chat;

public abstract class BaseFlowSource implements Source2 {
}
