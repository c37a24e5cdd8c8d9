/*
 * One shared BaseFlowSource instance that adds no fields or methods.
 */
package ru.telvolin.support_chat;

public final class EmptyFlowSource extends BaseFlowSource {
    public static final EmptyFlowSource INSTANCE = new EmptyFlowSource();
}
