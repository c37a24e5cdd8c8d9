package com.ub.smartresident.data.repository

import com.ub.smartresident.data.local.db.entity.NewsEntity
import com.ub.smartresident.data.model.NewsItem
import com.ub.smartresident.data.repository.mapper.toNewsDomain

// News helpers

private fun combineNews(
    entities: List<NewsEntity>,
    names: List<String>,
): List<NewsItem> = entities.toNewsDomain(names.toSet())
