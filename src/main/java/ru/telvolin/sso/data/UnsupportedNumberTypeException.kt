/*
 * AccountException whose message is supplied at each throw, unlike the singleton account errors.
 */
package ru.telvolin.sso.data

class UnsupportedNumberTypeException(message: String) : AccountException(message)
