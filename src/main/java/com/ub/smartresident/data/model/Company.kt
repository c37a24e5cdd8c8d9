package com.ub.smartresident.data.model

data class Company(
    val id: String,
    val name: String
)
