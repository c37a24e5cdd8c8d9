package com.ub.smartresident.backend.models

/**
 * The "status" object of the key service's answer; no caller reads its fields.
 */
class Status
