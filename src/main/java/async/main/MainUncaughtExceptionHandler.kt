package async.main

import android.os.Build
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.Volatile
import kotlinx.coroutines.CoroutineExceptionHandler

internal class MainUncaughtExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {

    // Holds `this` until the lookup has run, then the found getter or null.
    @Volatile
    private var _preHandler: Any? = this

    private fun findPreHandler(): Method? {
        val preHandler = _preHandler
        // Any value other than this means the lookup already ran, and its result, even null, is
        // reused without reflection.
        if (preHandler != this) return preHandler as Method?

        var preHandlerTmp: Method? = null

        try {
            val ucehClass = java.lang.Thread::class.java
            val getUcehMethod = ucehClass.getDeclaredMethod(
                "getUncaughtExceptionPreHandler"
            )
            // Only a public static getter is used; otherwise preHandlerTmp stays null.
            if (Modifier.isPublic(getUcehMethod.modifiers) &&
                Modifier.isStatic(getUcehMethod.modifiers)) {
                preHandlerTmp = getUcehMethod
            }
        } catch (t: Throwable) {
            // lookup failed; remembered as null
        }

        _preHandler = preHandlerTmp
        return preHandlerTmp
    }

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // if running under Android API 26 or 27
        if (Build.VERSION.SDK_INT in 26..27) {
            val preHandler = findPreHandler()
            // The getter is static, so it is invoked with a null receiver; a missing getter or
            // non-handler result skips the call.
            val ueh = preHandler?.invoke(null) as? Thread.UncaughtExceptionHandler
            ueh?.uncaughtException(Thread.currentThread(), exception)
        }
    }
}
