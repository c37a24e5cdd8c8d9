/*
 * Supplies EventPublisher objects through Dagger's Factory interface: create() always returns one
 * shared factory, while get() and newInstance() build a new EventPublisher on every call.
 */
package ru.telvolin.push.metrica;

import dagger.internal.Factory;

public final class EventPublisher_Factory implements Factory<EventPublisher> {
  @Override
  public EventPublisher get() {
    return newInstance();
  }

  public static EventPublisher_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EventPublisher newInstance() {
    return new EventPublisher();
  }

  public static final class InstanceHolder {
    private static final EventPublisher_Factory INSTANCE = new EventPublisher_Factory();

    private InstanceHolder() {
    }
  }
}
