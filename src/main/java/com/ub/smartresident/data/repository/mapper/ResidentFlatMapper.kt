package com.ub.smartresident.data.repository.mapper

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ub.smartresident.data.local.db.entity.ResidentFlatEntity
import com.ub.smartresident.data.model.Address
import com.ub.smartresident.data.model.Building
import com.ub.smartresident.data.model.Company
import com.ub.smartresident.data.model.EstatePartType
import com.ub.smartresident.data.model.Part
import com.ub.smartresident.data.model.ResidentFlat
import com.ub.smartresident.data.model.SelectedFlat
import com.ub.smartresident.data.remote.dto.BuildingDto
import com.ub.smartresident.data.remote.dto.PartDto
import com.ub.smartresident.data.remote.dto.ResidentFlatDto

/**
 * One Gson instance is shared by all mappings here. Gson instances are thread-safe.
 */
private val gson = Gson()

/**
 * Преобразование ResidentFlatDto → ResidentFlatEntity для сохранения в локальной БД.
 */
fun ResidentFlatDto.toEntity(): ResidentFlatEntity = ResidentFlatEntity(
    companyId = company.id,
    companyName = company.name,
    partsJson = gson.toJson(parts),
    buildingsJson = gson.toJson(buildings)
)

/** Коллекция DTO → коллекция Entity. */
fun List<ResidentFlatDto>.toEntities(): List<ResidentFlatEntity> = map { it.toEntity() }

/**
 * Преобразование ResidentFlatEntity → ResidentFlat (domain model).
 * Десериализует JSON обратно в доменные модели.
 */
fun ResidentFlatEntity.toDomain(): ResidentFlat {
    // TypeToken keeps the generic element type, so Gson builds PartDto and BuildingDto objects
    // rather than plain maps.
    val partsType = object : TypeToken<List<PartDto>>() {}.type
    val buildingsType = object : TypeToken<List<BuildingDto>>() {}.type

    val partsList: List<PartDto> = gson.fromJson(partsJson, partsType)
    val buildingsList: List<BuildingDto> = gson.fromJson(buildingsJson, buildingsType)

    return ResidentFlat(
        company = Company(
            id = companyId,
            name = companyName
        ),
        parts = partsList.map { data ->
            Part(
                id = data.id,
                name = data.name,
                displayName = data.displayName,
                estatePartType = EstatePartType.fromCode(data.estatePartType),
                buildingId = data.buildingId
            )
        },
        buildings = buildingsList.map { data ->
            Building(
                id = data.id,
                address = Address(
                    data.address.fullAddress,
                    data.address.shortAddress
                )
            )
        }
    )
}

/** Коллекция Entity → коллекция domain models. */
fun List<ResidentFlatEntity>.toDomain(): List<ResidentFlat> = map { it.toDomain() }

/**
 * Выбирает квартиру: использует сохранённый partId либо берёт первую доступную,
 * если сохранённая отсутствует.
 *
 * @param savedPartId сохранённый partId
 * @return пара (selectedFlat, resolvedPartId) — resolvedPartId равен null, если найдена
 *         сохранённая квартира, иначе это partId первой квартиры
 */
fun List<ResidentFlat>.resolveSelectedFlat(savedPartId: String?): Pair<SelectedFlat?, String?> {
    if (isEmpty()) return Pair(null, null)

    // A part's building is looked up only within its own resident. Parts with no matching building
    // are dropped.
    val allFlats = flatMap { resident ->
        resident.parts.mapNotNull { part ->
            resident.buildings.find { it.id == part.buildingId }?.let { building ->
                Triple(part, building, resident.company)
            }
        }
    }

    // Also reached when every resident has entries but no part matches a building.
    if (allFlats.isEmpty()) return Pair(null, null)

    if (savedPartId != null) {
        val saved = allFlats.find { it.first.id == savedPartId }
        if (saved != null) {
            // A null second value means the saved selection is still valid and nothing needs
            // storing.
            return Pair(SelectedFlat(saved.first, saved.second, saved.third), null)
        }
    }

    // Falls back to the first flat in list order. This also covers a null savedPartId. Its id is
    // returned so the caller can store the new selection.
    val first = allFlats.first()
    return Pair(SelectedFlat(first.first, first.second, first.third), first.first.id)

}
