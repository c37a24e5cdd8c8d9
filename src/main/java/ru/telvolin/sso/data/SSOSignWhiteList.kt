/*
 * Contract answering whether a given sign string is allowed.
 */
package ru.telvolin.sso.data

interface SSOSignWhiteList {

    fun contains(sign: String): Boolean
}
