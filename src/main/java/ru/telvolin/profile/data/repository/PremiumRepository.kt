package ru.telvolin.profile.data.repository

/** Source of the premium subscription info; PremiumRepositoryImpl answers from the server or cache. */
internal interface PremiumRepository
