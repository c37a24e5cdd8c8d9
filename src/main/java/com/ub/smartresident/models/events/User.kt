package com.ub.smartresident.models.events

/**
 * The "user" object of an event; no caller reads its fields.
 */
class User
