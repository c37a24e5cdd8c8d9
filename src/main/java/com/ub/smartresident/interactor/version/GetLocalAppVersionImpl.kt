/*
 * Supplies the local version as a hard-coded string literal, not read at runtime.
 */
package com.ub.smartresident.interactor.version

import javax.inject.Inject

class GetLocalAppVersionImpl @Inject constructor(

) : GetLocalAppVersion {

    override operator fun invoke(): String {
        return "3.0.3"
    }

}
