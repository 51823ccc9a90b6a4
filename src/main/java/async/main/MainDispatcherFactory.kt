/*
 * Builds the main-thread coroutine dispatcher once, from a handler on the main looper, and creates
 * handlers that can post asynchronous messages. createHandler picks the async route by API level
 * and falls back to a plain Handler.
 */
package async.main

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlin.jvm.Volatile

object MainDispatcherFactory {

    /**
     * Any failure while building the dispatcher, or a result that is not a MainDispatcher, leaves
     * this null instead of throwing.
     */
    val mainDispatcher = runCatching {
        HandlerDispatcher(createHandler(Looper.getMainLooper(), true))
    }.getOrNull() as? MainDispatcher

    @Volatile
    private var choreographer: Choreographer? = null

    fun createHandler(looper: Looper, async: Boolean): Handler {
        if (async) {
            // From API 28 the static Handler.createAsync factory is looked up by reflection, and
            // exceptions here are not caught, so they reach the caller.
            if (Build.VERSION.SDK_INT >= 28) {
                val method = Handler::class.java.getDeclaredMethod(
                    "createAsync",
                    Looper::class.java
                )
                return method.invoke(null, looper) as Handler?
                    ?: throw NullPointerException("null cannot be cast to non-null type android.os.Handler")
            } else {
                // Below API 28 the constructor with an async flag is tried, and only a missing
                // constructor falls through to the plain handler.
                try {
                    val ctor = Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType
                    )
                    return ctor.newInstance(looper, null, true)
                } catch (ignored: NoSuchMethodException) {
                    // no async constructor; fall back to a plain handler
                }
            }
        }
        return Handler(looper)
    }
}
