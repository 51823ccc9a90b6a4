/*
 * Turns each Retrofit call into a Resource: safeApiCall runs the call and returns success for a
 * non-null body, an authentication failure for a 403, and hands every other failure to
 * toErrorResult. toErrorResult picks the message in order: the reason parsed from a JSON error
 * body, then the HTTP status message, then the caller's fallback text.
 */
package app.network

import app.data.Resource
import logging.Logger
import com.selvilor.mymoney.network.BaseError
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import retrofit2.Response
import kotlin.coroutines.cancellation.CancellationException

// Runs API calls and maps their responses and failures to a Resource
abstract class BaseDataSource {
    private val authFailureCode = 403

    private fun <T> toErrorResult(
        fallbackMessage: String,
        response: Response<T>?,
    ): Resource<T> {
        // Exception paths pass a null response, so they always end up with their fallback text.
        if (response?.errorBody() == null) {
            return if (response?.message().isNullOrBlank()) {
                Resource.error(fallbackMessage, null)
            } else {
                Resource.error(response?.message()!!, null)
            }
        }
        val moshi = Moshi.Builder().build()
        val jsonAdapter: JsonAdapter<BaseError> = moshi.adapter(BaseError::class.java)
        // If parsing throws here, the exception reaches safeApiCall's catch blocks, which call
        // this method again with a null response.
        val error: BaseError? = jsonAdapter.fromJson(response.errorBody()!!.string())
        return if (error?.reason.isNullOrBlank()) {
            // When the body does not parse to a reason, the status message is used even if it is
            // blank.
            Resource.error(response.message(), null, error)
        } else {
            Resource.error(error?.reason!!, null, error)
        }
    }

    /**
     * Exceptions thrown by apiCall, other than cancellation, are caught and turned into error
     * Resources. A successful call
     * with a null body also becomes an error.
     */
    protected suspend fun <T> safeApiCall(apiCall: suspend () -> Response<T>): Resource<T> {
        return try {
            val response: Response<T> = apiCall()
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null)
                    Resource.success(body, response.code())
                else {
                    Logger.e(RuntimeException("Empty Body"), "Api Error")
                    toErrorResult("Empty Body", null)
                }
            } else {
                when (response.code()) {
                    // A 403 skips logging and error-body parsing.
                    authFailureCode -> Resource.authenticationFailure("Authentication Failed", null)
                    else -> {
                        Logger.e(RuntimeException("${response.code()} ${response.message()}"), "Api Error")
                        // The fallback is used only when there is no error body and the status
                        // message is blank, e.g. a 500 with a blank message gives " 500 ".
                        toErrorResult(" ${response.code()} ${response.message()}", response)
                    }
                }
            }
        } catch (e: JsonDataException) {
            Logger.e(e, "Json Parsing Error")
            toErrorResult("JE-101${e.message}", null)
        } catch (e: CancellationException) {
            // Cancellation is rethrown before the generic catch, otherwise a cancelled coroutine
            // would be reported as an error Resource instead of stopping.
            throw e
        } catch (e: Exception) {
            Logger.e(e, "Unknown Exception")
            toErrorResult(e.message ?: e.toString(), null)
        }

    }
}
