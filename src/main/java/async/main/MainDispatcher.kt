/*
 * Declares the sealed base for main-thread coroutine dispatchers that also support delays.
 */
package async.main

import kotlinx.coroutines.Delay
import kotlinx.coroutines.MainCoroutineDispatcher

sealed class MainDispatcher : MainCoroutineDispatcher(), Delay
