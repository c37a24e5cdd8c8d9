package ru.telvolin.design

/** Продолжительность "всплывающего" эффекта при пролистывании ViewPager. */
private const val VIEW_PAGER_BOUNCE_ANIMATION_DURATION = 240L

private const val MIN_SCROLL_DISTANCE = 4

private const val RATIO = 0.25f
