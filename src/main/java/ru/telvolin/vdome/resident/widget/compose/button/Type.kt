/*
 * Style choices for MtsButton. Ghost and Secondary map directly, and anything else becomes
 * PRIMARY.
 */
package ru.telvolin.vdome.resident.widget.compose.button

enum class Type {
    Primary,
    Secondary,
    Ghost,
}
