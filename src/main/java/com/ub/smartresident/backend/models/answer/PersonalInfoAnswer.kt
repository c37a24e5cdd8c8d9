package com.ub.smartresident.backend.models.answer

/**
 * The user's profile as the REST server gives it; no caller reads its fields.
 */
class PersonalInfoAnswer
