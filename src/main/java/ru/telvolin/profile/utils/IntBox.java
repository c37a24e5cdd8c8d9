package ru.telvolin.profile.utils;

/**
 * Контейнер со значением.
 */
final public class IntBox {

    /**
     * Boxed and mutable, so this stays null until assigned; check it before unboxing.
     */
    public Integer value;

}
