/*
 * Static forwarding methods: each one passes its arguments to z1_2 or y1_2 and returns whatever
 * the delegate returns, keeping no state and adding no checks of its own.
 */
package qi;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;

public final class x1_2 {
    public static final z_2 a(u1_2 $this$job) {
        return z1_2.a($this$job);
    }

    public static z_2 b(u1_2 job, int i, Object obj) {
        return z1_2.b(job, i, obj);
    }

    public static final void c(yh.g_2 context, CancellationException cause) {
        z1_2.c(context, cause);
    }

    public static void d(yh.g_2 coroutineContext, CancellationException cancellationException, int i, Object obj) {
        z1_2.d(coroutineContext, cancellationException, i, obj);
    }

    /**
     * The only member routed to y1_2 rather than z1_2; it pairs an n_2 value with a
     * java.util.concurrent.Future.
     */
    public static final void e(n_2<?> $this$cancelFuture, Future<?> future) {
        y1_2.a($this$cancelFuture, future);
    }

    public static final void f(u1_2 $this$cancelChildren) {
        z1_2.e($this$cancelChildren);
    }

    public static final void g(yh.g_2 $this$cancelAllChildren) {
        z1_2.f($this$cancelAllChildren);
    }
}
