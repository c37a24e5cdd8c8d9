package ru.telvolin.sso.internal

/**
 * The query string that SearchRepositoryHelper hands its EventTransformer.
 */
internal class QueryMatcher(val query: String) : MatchPredicate
