package com.selvilor.mymoney.campaign

import kotlin.jvm.internal.FunctionAdapter

import t0.b_2

/**
 * Adapts a Kotlin lambda to b_2.b_3. Equality and hash delegate to the wrapped function, so two
 * wrappers of the same function are equal.
 */
class FunctionWrapper(private val function: () -> Boolean) : b_2.b_3, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun b(): Boolean {
        return function.invoke()
    }

    override fun equals(other: Any?): Boolean {
        if (other !is b_2.b_3 || other !is FunctionAdapter) return false
        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
