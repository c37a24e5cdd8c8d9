/*
 * Plain value holder pairing an intercom's id and name with an unlock flag.
 */
package com.ub.smartresident.repositories.intercom.model

data class Intercom(
    val intercomId: String,
    val intercomName: String,
    val canUnlock: Boolean,
)
