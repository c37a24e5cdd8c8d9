package ru.telvolin.design.compose.colors.palette

import androidx.compose.ui.graphics.Color

val brand = Color(0xFFE30611)

val greyscale0 = Color(0xFFFFFFFF)
val greyscale100 = Color(0xFFF2F3F7)
val greyscale200 = Color(0xFFE2E5EB)
val greyscale300 = Color(0xFFBCC3D0)
val greyscale400 = Color(0xFF969FA8)
val greyscale500 = Color(0xFF626C77)
val greyscale600 = Color(0xFF434A51)
val greyscale700 = Color(0xFF2C3135)
val greyscale800 = Color(0xFF1D2023)
val greyscale900 = Color(0xFF000000)
