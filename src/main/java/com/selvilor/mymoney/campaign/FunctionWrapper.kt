package com.selvilor.mymoney.campaign

import kotlin.jvm.internal.FunctionAdapter

import androidx.core.splashscreen.SplashScreen

/**
 * Adapts a Kotlin lambda to SplashScreen.KeepOnScreenCondition. Equality and hash delegate to the wrapped function, so two
 * wrappers of the same function are equal.
 */
class FunctionWrapper(private val function: () -> Boolean) : SplashScreen.KeepOnScreenCondition, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun shouldKeepOnScreen(): Boolean {
        return function.invoke()
    }

    override fun equals(other: Any?): Boolean {
        if (other !is SplashScreen.KeepOnScreenCondition || other !is FunctionAdapter) return false
        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
