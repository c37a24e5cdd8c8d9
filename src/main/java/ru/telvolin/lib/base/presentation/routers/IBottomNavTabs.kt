package ru.telvolin.lib.base.presentation.routers

/**
 * Маркерный интерфейс вкладок
 */
interface IBottomNavTabs
