package ru.telvolin.support_chat;

/**
 * Contract that provides a boxed deadline, which may be null, and a retry count.
 */
public interface RetryPolicy {
    Long getDeadline();

    int getRetryCount();
}
