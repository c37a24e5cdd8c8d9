package ru.telvolin.profile.core.http.error

import android.os.Parcel
import android.os.Parcelable

/**
 * Kind of a failed profile request; each kind is one shared object, parcelled as a single int.
 */
sealed class ErrorType : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    data object AccessDenied : ErrorType() {
        @JvmField val CREATOR: Parcelable.Creator<AccessDenied> = AccessDeniedCreator()
    }

    data object BadRequest : ErrorType() {
        @JvmField val CREATOR: Parcelable.Creator<BadRequest> = BadRequestCreator()
    }

    data object Network : ErrorType() {
        @JvmField val CREATOR: Parcelable.Creator<Network> = NetworkCreator()
    }

    data object NotFound : ErrorType() {
        @JvmField val CREATOR: Parcelable.Creator<NotFound> = NotFoundCreator()
    }

    data object ProtocolException : ErrorType() {
        @JvmField val CREATOR: Parcelable.Creator<ProtocolException> = ProtocolExceptionCreator()
    }

    data object ServerError : ErrorType() {
        @JvmField val CREATOR: Parcelable.Creator<ServerError> = ServerErrorCreator()
    }

    data object ServiceUnavailable : ErrorType() {
        @JvmField val CREATOR: Parcelable.Creator<ServiceUnavailable> = ServiceUnavailableCreator()
    }

    data object Timeout : ErrorType() {
        @JvmField val CREATOR: Parcelable.Creator<Timeout> = TimeoutCreator()
    }

    data object TooManyRequests : ErrorType() {
        @JvmField val CREATOR: Parcelable.Creator<TooManyRequests> = TooManyRequestsCreator()
    }

    data object Unauthorized : ErrorType() {
        @JvmField val CREATOR: Parcelable.Creator<Unauthorized> = UnauthorizedCreator()
    }

    data object Unknown : ErrorType() {
        @JvmField val CREATOR: Parcelable.Creator<Unknown> = UnknownCreator()
    }
}
