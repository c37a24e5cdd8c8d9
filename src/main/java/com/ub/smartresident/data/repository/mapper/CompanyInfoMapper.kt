package com.ub.smartresident.data.repository.mapper

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ub.smartresident.data.local.db.entity.CompanyInfoEntity
import com.ub.smartresident.data.model.CompanyInfo
import com.ub.smartresident.data.model.PublicInfoItem
import com.ub.smartresident.data.remote.dto.CompanyInfoDto
import com.ub.smartresident.data.remote.dto.PublicInfoItemDto

/**
 * A null public info list becomes an empty one, so the domain list is never null.
 */
fun CompanyInfoDto.toDomain(): CompanyInfo {
    return CompanyInfo(
        companyId = companyId,
        name = name,
        email = email,
        inn = inn,
        legalAddress = legalAddress,
        phone = phone,
        publicInfo = publicInfo?.map { it.toDomain() } ?: emptyList(),
    )
}

fun PublicInfoItemDto.toDomain(): PublicInfoItem {
    return PublicInfoItem(title = title, type = type, value = value)
}

fun CompanyInfoDto.toEntity(): CompanyInfoEntity {
    val publicInfoList = publicInfo?.map { mapOf("title" to it.title, "type" to it.type, "value" to it.value) } ?: emptyList()
    return CompanyInfoEntity(
        companyId = companyId,
        name = name,
        phone = phone,
        email = email,
        inn = inn,
        legalAddress = legalAddress,
        publicInfoJson = gson.toJson(publicInfoList)
    )
}

fun CompanyInfoEntity.toDomain(): CompanyInfo {
    // The TypeToken keeps the generic type, so Gson restores each entry as a string map.
    val type = object : TypeToken<List<Map<String, String?>>>() {}.type
    val publicInfoList: List<Map<String, String?>> = gson.fromJson(publicInfoJson, type)
    val info = publicInfoList.map { 
        // A missing title or value becomes an empty string, while a missing type stays null.
        PublicInfoItem(
            title = it["title"] ?: "",
            type = it["type"],
            value = it["value"] ?: ""
        )
    }
    return CompanyInfo(
        companyId = companyId,
        name = name,
        email = email,
        inn = inn,
        legalAddress = legalAddress,
        phone = phone,
        publicInfo = info
    )
}

/**
 * A file-private instance, separate from mapperGson. Both use the default Gson settings.
 */
private val gson = Gson()
