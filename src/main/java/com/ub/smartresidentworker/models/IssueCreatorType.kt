/*
 * Lists three kinds of issue creator, each with a fixed ordinal set by declaration order.
 */
package com.ub.smartresidentworker.models

enum class IssueCreatorType {
    COMPANY, RESIDENT, WORKER
}
