/*
 * Holds process-wide RxJava PublishSubjects that let screens signal each other without direct
 * references: a sender calls onNext and every current subscriber receives the value. A
 * PublishSubject replays nothing, so a listener only sees events emitted after it subscribes. As a
 * Kotlin object, the subjects are created once and shared by every caller.
 */
package com.ub.smartresident.repositories

import android.view.View
import com.ub.smartresident.backend.models.answer.LocationItem
import com.ub.smartresident.backend.models.answer.ResidentFlatItem
import io.reactivex.subjects.PublishSubject

object CallbackRepository {

    val selectLocationItemSubject: PublishSubject<LocationItem?> = PublishSubject.create()
    val addNewFlatSubject: PublishSubject<ResidentFlatItem> = PublishSubject.create()
    val selectedFlatChangedSubject: PublishSubject<Boolean> = PublishSubject.create()

    val bidCreateDescriptionChangedSubject: PublishSubject<String> = PublishSubject.create()
    val bidEditDescriptionChangedSubject: PublishSubject<String> = PublishSubject.create()
    val bidChangedSubject: PublishSubject<Boolean> = PublishSubject.create()
    val bidCreatedSubject: PublishSubject<Boolean> = PublishSubject.create()
    val bidEditedSubject: PublishSubject<Boolean> = PublishSubject.create()

    val meterInfoChangedSubject: PublishSubject<Boolean> = PublishSubject.create<Boolean>()
    val needRefreshFlatsInfoSubject: PublishSubject<Boolean> = PublishSubject.create<Boolean>()

    /**
     * The payload is a View rather than plain data, so a subscriber gets that view object itself.
     */
    val openMcPhonesSubject: PublishSubject<View> = PublishSubject.create()
    val callPhoneSubject: PublishSubject<String> = PublishSubject.create()

    val updateBadges: PublishSubject<Boolean> = PublishSubject.create()
    val updateDashboard: PublishSubject<Boolean> = PublishSubject.create()

    val billChanged: PublishSubject<Boolean> = PublishSubject.create()

    val billPayOnline: PublishSubject<String> = PublishSubject.create()

    /**
     * A subscriber that attaches after the code is emitted never receives it.
     */
    val smsCodeReceived: PublishSubject<String> = PublishSubject.create()
}
