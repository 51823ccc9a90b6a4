package app.data

import com.selvilor.mymoney.network.BaseError
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response

/**
 * A concrete repository can inherit this abstract class to get common functionality of converting [Flow] of [Resource]
 *
 * @param RESULT We have a [Resource] flow for the request api call, this is type of data received from API
 */
abstract class NetworkBoundRepository<RESULT> {
    /**
     * Only 403 counts as an authentication failure; any other failing code takes the generic error
     * path.
     */
    private val unauthorizedStatusCode = 403

    @Suppress("IMPLICIT_CAST_TO_ANY")
    fun asFlow(): Flow<Resource<RESULT>> = flow {
        val response = fetchRemote()
        // A successful status with a null body is also treated as an error.
        if (!response.isSuccessful || response.body() == null) {
            if (response.code() == unauthorizedStatusCode) {
                emit(Resource.authenticationFailure("Authentication Failed", null))
            } else {
                if (response.errorBody() == null) {
                    emit(Resource.error<RESULT>(response.message(), null))
                } else {
                    val jsonAdapter: JsonAdapter<BaseError> =
                        Moshi.Builder().build().adapter<BaseError>(BaseError::class.java)
                    val nonNullResponseBody = response.errorBody()!!
                    // string() consumes the error body, so it is read once. Malformed JSON throws
                    // and is turned into an error by catch below.
                    val baseError = jsonAdapter.fromJson(nonNullResponseBody.string())
                    val errorString = baseError?.reason
                    // A missing or blank reason falls back to the HTTP status message.
                    if (errorString.isNullOrBlank()) {
                        emit(Resource.error<RESULT>(response.message(), null))
                    } else {
                        emit(Resource.error<RESULT>(errorString, null))
                    }
                }
            }
        } else {
            val body = response.body() ?: kotlin.run {
                emit(Resource.error("Empty Body", null))
                return@flow
            }
            // The HTTP status code is kept with the data, for example 200 or 201.
            emit(Resource.success<RESULT>(body, response.code()))
        }
    }.catch {
        it.printStackTrace()
        // Concatenating with "" turns a null message into the text "null".
        emit(Resource.error("" + it.message, null))
    }.flowOn(Dispatchers.IO) // upstream runs on the IO dispatcher

    /**
     * function to fetch data from api
     */
    protected abstract suspend fun fetchRemote(): Response<RESULT>
}
