package com.zentarix.sdk.network.data.v5

data class ArchiveRecordsList(val records: List<ArchiveRecord>)
