package ru.telvolin.push.player

/**
 * Подтип [PlaybackState], разделяющий их по принципу "мы можем возобновить воспроизведение" и "не можем"
 */
interface Suspendable
