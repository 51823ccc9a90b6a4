/*
 * Adapts a Kotlin () -> Boolean lambda to SplashScreen.KeepOnScreenCondition, so the splash stays
 * up while the lambda returns true. Equality and hash come from the wrapped lambda, so two
 * wrappers around the same lambda compare equal.
 */
package com.selvilor.mymoney.campaign

import androidx.core.splashscreen.SplashScreen
import kotlin.jvm.internal.FunctionAdapter

class FunctionWrapper3(private val function: () -> Boolean) : SplashScreen.KeepOnScreenCondition, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun shouldKeepOnScreen(): Boolean = function.invoke()

    override fun equals(other: Any?): Boolean {
        if (other is SplashScreen.KeepOnScreenCondition && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }

        return false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
