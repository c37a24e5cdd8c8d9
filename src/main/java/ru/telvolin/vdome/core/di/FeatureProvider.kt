package ru.telvolin.vdome.core.di

/**
 * Маркерный интерфейс для зависимостей, выдаваемых через ServiceLocator
 */
interface FeatureProvider
