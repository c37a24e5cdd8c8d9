/*
 * Lists the two axes a bounce can follow: vertical and horizontal.
 */
package ru.telvolin.design

enum class BounceDirection {
    VERTICAL,
    HORIZONTAL
}
