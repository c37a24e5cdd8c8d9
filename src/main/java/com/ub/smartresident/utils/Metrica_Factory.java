/*
 * Supplies Metrica objects to the Dagger graph. create returns one shared factory held in a lazily
 * loaded holder class, and each get builds a new Metrica.
 */
package com.ub.smartresident.utils;

import dagger.internal.Factory;

public final class Metrica_Factory implements Factory<Metrica> {
  @Override
  public Metrica get() {
    return newInstance();
  }

  public static Metrica_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Metrica newInstance() {
    return new Metrica();
  }

  private static final class InstanceHolder {
    static final Metrica_Factory INSTANCE = new Metrica_Factory();
  }
}
