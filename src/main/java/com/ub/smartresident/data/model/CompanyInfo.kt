/*
 * Holds a company's id and name, optional contact and legal fields, and public info items.
 */
package com.ub.smartresident.data.model

data class CompanyInfo(
    val companyId: String,
    val name: String,
    val email: String?,
    val inn: String?,
    val legalAddress: String?,
    val phone: String?,
    val publicInfo: List<PublicInfoItem>
)
