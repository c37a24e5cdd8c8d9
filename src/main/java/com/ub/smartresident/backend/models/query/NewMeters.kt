package com.ub.smartresident.backend.models.query

/**
 * The body of the new-meter request; no caller builds one yet.
 */
class NewMeters
