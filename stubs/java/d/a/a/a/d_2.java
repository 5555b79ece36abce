// Stand-in for the Play Billing BillingClientImpl: the state the project's own connection code
// reads and writes. No billing service exists here, so it never becomes ready.
package d.a.a.a;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcelable;

import com.google.android.gms.internal.play_billing.zzb;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class d_2 extends c_2 {
    /** Client state: 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int a_4;
    public String b = "3.0.3";
    public v d_4;
    public Context e;
    /** The bound billing service (never set here). */
    public Object f;
    public a g;
    public boolean h, i, j, k, n;
    public ExecutorService o;
    public Parcelable p;

    public d_2(boolean enablePendingPurchases, Context context, h_2 listener) {
        e = context.getApplicationContext();
        d_4 = new v(e, listener);
        n = enablePendingPurchases;
    }

    @Override
    public boolean a() {
        return a_4 == 2 && f != null && g != null;
    }

    /** Tells the purchases listener about a failure and returns it. */
    public g_2 b(g_2 result) {
        d_4.b.a.a(result, null);
        return result;
    }

    /** Runs the task on the executor; cancels it (and runs onTimeout) after 95% of the timeout. */
    public <T> Future<T> c(Callable<T> task, long timeout, Runnable onTimeout) {
        if (o == null) {
            o = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
        }
        try {
            Future<T> future = o.submit(task);
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    zzb.f("BillingClient", "Async task is taking too long, cancel it!");
                    if (onTimeout != null) {
                        onTimeout.run();
                    }
                }
            }, (long) (timeout * 0.95));
            return future;
        } catch (Exception ex) {
            zzb.f("BillingClient", "Async task throws exception " + ex);
            return null;
        }
    }

    /** The result for a task that could not start. */
    public g_2 e() {
        return a_4 == 0 || a_4 == 3 ? t.l : t.j;
    }

    public class a implements ServiceConnection {
        public final Object a_4 = new Object();
        public boolean b;
        public e_2 c;

        public a(e_2 listener, Object unused) {
            c = listener;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {}

        @Override
        public void onServiceDisconnected(ComponentName name) {}
    }
}
