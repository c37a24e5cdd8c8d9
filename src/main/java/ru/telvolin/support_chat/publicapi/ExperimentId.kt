/*
 * Inline wrapper that gives an experiment identifier string its own type.
 */
package ru.telvolin.support_chat.publicapi

@JvmInline
value class ExperimentId(val value: String)
