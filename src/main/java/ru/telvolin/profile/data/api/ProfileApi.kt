package ru.telvolin.profile.data.api

/** Profile (user info and services) API of the profile backend. */
internal interface ProfileApi
