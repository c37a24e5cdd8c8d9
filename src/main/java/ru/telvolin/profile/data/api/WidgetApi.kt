package ru.telvolin.profile.data.api

/** Widget user API of the profile backend. */
internal interface WidgetApi
