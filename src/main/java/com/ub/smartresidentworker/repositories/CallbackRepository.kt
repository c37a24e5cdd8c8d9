/*
 * Holds one process-wide PublishSubject that broadcasts issue-change events to current
 * subscribers.
 */
package com.ub.smartresidentworker.repositories

import io.reactivex.subjects.PublishSubject

object CallbackRepository {
    val issueChanged: PublishSubject<Boolean> = PublishSubject.create()
}
