package ru.telvolin.design.compose.typography.fonts

/**
 * Набор определённых стилей и шрифтовых насторек [TextStyle], доступных внутри DS
 */
public interface TypographySet
