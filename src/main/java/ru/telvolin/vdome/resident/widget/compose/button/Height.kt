/*
 * Size choices for MtsButton, each mapped to a dp height and a view height state.
 */
package ru.telvolin.vdome.resident.widget.compose.button

enum class Height {
    Small,
    Medium,
    Large
}
