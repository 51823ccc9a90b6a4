/*
 * Gives an open, overridable hook for attaching suppressed exceptions and for choosing the trace
 * strategy, which defaults to DefaultTraceStrategy. addSuppressed calls Throwable's method found
 * by reflection when the nested object is first used, and does nothing when the runtime has no
 * such method.
 */
package app.util

import app.trace.DefaultTraceStrategy
import app.trace.TraceStrategy

@Suppress("REDUNDANT_VISIBILITY_MODIFIER")
public open class ThrowableHelper {

    public open fun addSuppressed(cause: Throwable, exception: Throwable) {
        SuppressedMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    public open fun createTraceStrategy() : TraceStrategy {
        return DefaultTraceStrategy()
    }

    // Throwable's suppressed-exception methods, looked up reflectively; null where the runtime lacks them
    private object SuppressedMethods {
        /**
         * Matches only the overload taking a single Throwable.
         */
        val addSuppressedMethod = Throwable::class.java.let { TMethods ->
            TMethods.methods.firstOrNull { method ->
                method.name == "addSuppressed" &&
                    method.parameterTypes.singleOrNull() == Throwable::class.java
            }
        }
        val getSuppressedMethod = Throwable::class.java.let { TMethods ->
            TMethods.methods.firstOrNull { method ->
                method.name == "getSuppressed"
            }
        }
    }
}
