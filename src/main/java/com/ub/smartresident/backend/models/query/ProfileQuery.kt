package com.ub.smartresident.backend.models.query

/**
 * The body of a profile edit; no caller builds one yet.
 */
class ProfileQuery
