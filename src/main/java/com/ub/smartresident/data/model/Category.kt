package com.ub.smartresident.data.model

data class Category(
    val id: String,
    val title: String
)
