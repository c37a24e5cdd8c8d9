/*
 * Publishes one IntBox that every reader of config shares.
 */
package ru.telvolin.profile.utils;

import ru.telvolin.profile.ProfileServiceLocator;

/**
 * Хранит общий экземпляр {@link IntBox}.
 */
public abstract class ProfileConfigHolder {

    public static final IntBox config;

    static {
        // Runs once, on first use of this class; the cast throws ClassCastException if the lazy
        // value is not an IntBox.
        config = (IntBox) ProfileServiceLocator.intBoxLazy.getValue();
    }
}
