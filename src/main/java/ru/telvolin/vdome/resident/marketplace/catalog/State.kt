/*
 * Holds catalog screen state; the basket total amount is nullable, so it may be absent.
 */
package ru.telvolin.vdome.resident.marketplace.catalog

class State(val basketTotalAmount: Int?)
