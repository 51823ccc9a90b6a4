/*
 * Static entry points that forward each call unchanged to j_2 or i_2, passing every argument
 * through and returning the delegate's result, so callers in this package reach those
 * implementations through one class.
 */
package qi;

public final class h_2 {
    public static final u1_2 a(l0_2 $this$launch, yh.g_2 context, n0_2 start, fi.p_2<? super l0_2, ? super yh.d_2<? super vh.s_2>, ? extends Object> block) {
        return j_2.a($this$launch, context, start, block);
    }

    /**
     * b and d take two extra arguments, an int and an Object, which go to the delegate as they
     * are; this class reads neither.
     */
    public static u1_2 b(l0_2 coroutineScope, yh.g_2 coroutineContext, n0_2 start, fi.p_2 function2, int i, Object obj) {
        return j_2.b(coroutineScope, coroutineContext, start, function2, i, obj);
    }

    public static final <T> T c(yh.g_2 context, fi.p_2<? super l0_2, ? super yh.d_2<? super T>, ? extends Object> function2) {
        return i_2.a(context, function2);
    }

    public static Object d(yh.g_2 coroutineContext, fi.p_2 function2, int i, Object obj) {
        return i_2.b(coroutineContext, function2, i, obj);
    }

    public static final <T> Object e(yh.g_2 context, fi.p_2<? super l0_2, ? super yh.d_2<? super T>, ? extends Object> function2, yh.d_2<? super T> continuation) {
        return j_2.c(context, function2, continuation);
    }
}
