/*
 * Declares an interface with no members, usable only as a type.
 */
package ru.telvolin.vdome.core.repositories

interface AuthRepository
