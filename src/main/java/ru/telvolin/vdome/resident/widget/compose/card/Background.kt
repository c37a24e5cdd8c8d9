/*
 * Lists the fill styles a Card can be drawn with.
 */
package ru.telvolin.vdome.resident.widget.compose.card

enum class Background {

    White, Grey, Inverted
}
