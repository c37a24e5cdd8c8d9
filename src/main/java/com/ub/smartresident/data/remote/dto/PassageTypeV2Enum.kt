/*
 * Lists three passage kinds as enum constants: PIN, QR and CAR.
 */
package com.ub.smartresident.data.remote.dto

enum class PassageTypeV2Enum {
    PIN,
    QR,
    CAR,
}
