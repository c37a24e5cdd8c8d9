package com.ub.smartresident.backend.models.answer

/**
 * Kind of a company info row: a phone to call, a long description, or plain text.
 */
enum class CompanyInfoType {
    TEXT,
    PHONE,
    TEXTAREA
}
