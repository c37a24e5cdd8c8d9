package ru.telvolin.sso.internal

/**
 * Query that an EventTransformer may apply to the SDKs it gets.
 */
interface MatchPredicate
