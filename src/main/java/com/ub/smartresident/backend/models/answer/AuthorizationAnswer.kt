package com.ub.smartresident.backend.models.answer

/**
 * The answer to starting a phone sign-in; the code itself goes out by SMS, so nothing is read
 * from it.
 */
class AuthorizationAnswer
