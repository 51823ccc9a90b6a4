/*
 * Carries a request outcome as a Status plus optional data, message, BaseError and response code.
 * The Factory functions build one instance per status, and only success sets responseCode itself;
 * the others keep the constructor default.
 */
package app.data

import com.selvilor.mymoney.network.BaseError

/**
 * Because responseCode defaults to 200, an instance built without it reports 200 whatever its
 * status.
 */
data class Resource<out T>(
    val status: Status,
    val data: T?,
    val message: String?,
    val baseError: BaseError? = null,
    val responseCode: Int? = 200
) {
    enum class Status {
        SUCCESS,
        ERROR,
        LOADING,
        AUTHENTICATION_FAILURE
    }

    companion object Factory {

        /**
         * Leaves message and baseError null; a null responseCode passed in is stored as is.
         */
        fun <T> success(
            data: T?,
            responseCode: Int? = 200
        ): Resource<T> {
            return Resource(
                Status.SUCCESS,
                data,
                null,
                null,
                responseCode
            )
        }

        /**
         * data may hold a value alongside the error, and responseCode stays at the default 200.
         */
        fun <T> error(
            msg: String,
            data: T?,
            baseError: BaseError? = null
        ): Resource<T> {
            return Resource(
                Status.ERROR,
                data,
                message = msg,
                baseError = baseError
            )
        }

        fun <T> loading(data: T?): Resource<T> {
            return Resource(Status.LOADING, data, null)
        }

        /**
         * A separate status lets code that switches on Status tell this apart from ERROR;
         * baseError is never set here.
         */
        fun <T> authenticationFailure(
            msg: String,
            data: T?
        ): Resource<T> {
            return Resource(
                Status.AUTHENTICATION_FAILURE,
                data,
                message = msg
            )
        }
    }
}
