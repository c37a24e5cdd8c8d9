/*
 * Interface with no methods, implemented by BaseFlowSource.
 */
package ru.telvolin.support_chat;

public interface Source2 {
}
