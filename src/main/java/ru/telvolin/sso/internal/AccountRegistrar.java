package ru.telvolin.sso.internal;

/**
 * Регистрация аккаунта Android AccountManager для SSO.
 */
public interface AccountRegistrar {

}
