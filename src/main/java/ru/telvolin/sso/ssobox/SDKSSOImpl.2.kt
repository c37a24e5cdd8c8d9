package ru.telvolin.sso.ssobox

import androidx.fragment.app.FragmentManager

/**
 * Проверка по тэгу, есть ли в FragmentManager фрагмент авторизации.
 */
fun FragmentManager.isLoginFragmentRestored(): Boolean =
    findFragmentByTag("sso_login") != null
