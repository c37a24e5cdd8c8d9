/*
 * Empty marker interface, implemented by Caption and Promo to tag style groups.
 */
package ru.telvolin.design.fonts

interface TypographySet
