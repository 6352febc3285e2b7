package flc.ast.fragment;

import com.bytedance.msdk.adapter.ks.base.utils.MediationApiLog;
import com.hjq.bar.TitleBar;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.stark.picselect.activity.BaseSelectActivity;

import java.util.ArrayDeque;

import kotlin.jvm.internal.Intrinsics;

import o.G_2;
import o.L_2;
import o.W_2;
import o.n_2;
import o.t_2;
import o.w_2;

import o0.j_2;
import o0.k_2;

/**
 * Runs one of several unrelated actions chosen by kind. The target must have the type that case
 * casts to, or run throws ClassCastException.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Cases 0 to 2 take the fragment from their callback and call dismissDialog,
            // cancelEditFor and reloadFileFor, in that order.
            case 0:
                MyFragment myFragment = ((CopyFolderCallback) this.target).fragment;
                myFragment.dismissDialog();
                MyFragment.cancelEditFor(myFragment);
                MyFragment.reloadFileFor(myFragment);
                return;
            case 1:
                MyFragment myFragment2 = ((RecycleFolderCallback) this.target).fragment;
                myFragment2.dismissDialog();
                MyFragment.cancelEditFor(myFragment2);
                MyFragment.reloadFileFor(myFragment2);
                return;
            case 2:
                MyFragment myFragment3 = ((RenameFolderCallback) this.target).fragment;
                myFragment3.dismissDialog();
                MyFragment.cancelEditFor(myFragment3);
                MyFragment.reloadFileFor(myFragment3);
                return;
            case 3:
                TitleBar titleBar = (TitleBar) this.target;
                // The title bar is registered as its own layout-change listener.
                titleBar.addOnLayoutChangeListener(titleBar);
                return;
            case 4:
                ((n_2) this.target).a();
                return;
            case 5:
                ((t_2) this.target).a();
                return;
            case 6:
                // Cases 6 to 9 detach the listener from the held ad and then drop the reference.
                // When b is already null the case does nothing, so a second run has no effect.
                w_2 nativeAdapter = (w_2) this.target;
                KsNativeAd ksNativeAd = nativeAdapter.b;
                if (ksNativeAd != null) {
                    ksNativeAd.setVideoPlayListener(null);
                    nativeAdapter.b = null;
                    return;
                }
                return;
            case 7:
                G_2 fullVideoAdapter = (G_2) this.target;
                MediationApiLog.i("TMe", "ks_KsFullVideoLoader onDestroy");
                KsFullScreenVideoAd ksFullScreenVideoAd = fullVideoAdapter.b;
                if (ksFullScreenVideoAd != null) {
                    ksFullScreenVideoAd.setFullScreenVideoAdInteractionListener(null);
                    fullVideoAdapter.b = null;
                    return;
                }
                return;
            case 8:
                L_2 interstitialAdapter = (L_2) this.target;
                KsInterstitialAd ksInterstitialAd = interstitialAdapter.b;
                if (ksInterstitialAd != null) {
                    ksInterstitialAd.setAdInteractionListener(null);
                    interstitialAdapter.b = null;
                    return;
                }
                return;
            case 9:
                W_2 rewardAdapter = (W_2) this.target;
                KsRewardVideoAd ksRewardVideoAd = rewardAdapter.b;
                if (ksRewardVideoAd != null) {
                    ksRewardVideoAd.setRewardAdInteractionListener(null);
                    rewardAdapter.b = null;
                    return;
                }
                return;
            case 10:
                // Connection pool cleanup: evicts idle connections, then waits until the next check
                while (true) {
                    k_2 pool = (k_2) this.target;
                    long nanoTime = System.nanoTime();
                    long waitNanos;
                    computeWait: {
                        noWork: {
                            j_2 longestIdle;
                            synchronized (pool) {
                                // This starts at Long.MIN_VALUE so the first idle connection
                                // always replaces it. With no idle connection it stays there and
                                // passes the test below.
                                long longestIdleNanos = Long.MIN_VALUE;
                                longestIdle = null;
                                int idleCount = 0;
                                int inUseCount = 0;
                                for (j_2 connection : (ArrayDeque<j_2>) pool.c) {
                                    Intrinsics.checkNotNullExpressionValue(connection, "connection");
                                    // A positive result counts the connection as in use, so it is
                                    // never a candidate for removal.
                                    if (pool.c(connection, nanoTime) > 0) {
                                        inUseCount++;
                                        continue;
                                    }
                                    idleCount++;
                                    long idleNanos = nanoTime - connection.o;
                                    if (idleNanos > longestIdleNanos) {
                                        longestIdle = connection;
                                        longestIdleNanos = idleNanos;
                                    }
                                }
                                waitNanos = pool.a;
                                // Example: with pool.a at 300 s and the longest idle connection
                                // idle 120 s, the thread waits 180 s. With only in-use connections
                                // it waits the full pool.a. With no connections, pool.e becomes
                                // false and the runnable ends.
                                if (longestIdleNanos < waitNanos && idleCount <= pool.f) {
                                    if (idleCount > 0) {
                                        waitNanos -= longestIdleNanos;
                                        break computeWait;
                                    }
                                    if (inUseCount > 0) {
                                        break computeWait;
                                    }
                                    pool.e = false;
                                    break noWork;
                                }
                                pool.c.remove(longestIdle);
                            }
                            // If this point is reached without any idle connection, Intrinsics.throwNpe() runs and
                            // throw null raises a NullPointerException.
                            if (longestIdle == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            // This runs outside the pool lock. Setting waitNanos to 0 makes the
                            // loop scan again at once.
                            m0.b.d(longestIdle.socket());
                            waitNanos = 0L;
                            break computeWait;
                        }
                        waitNanos = -1L;
                    }
                    // The value -1 comes only from the noWork path, and it ends the loop.
                    if (waitNanos == -1L) {
                        return;
                    }
                    try {
                        k_2 lockTarget = (k_2) this.target;
                        Intrinsics.checkNotNullParameter(lockTarget, "$this$lockAndWaitNanos");
                        long millis = waitNanos / 1000000L;
                        // Waiting on the pool's own monitor releases that monitor, and a notify on
                        // the pool ends the wait early.
                        synchronized (lockTarget) {
                            // The wait is split for Object.wait: 1,500,000 ns gives 1 ms plus
                            // 500,000 ns. When both parts are zero the call is skipped, because
                            // wait(0, 0) would block until notified.
                            int nanos = (int) (waitNanos - 1000000L * millis);
                            if (millis > 0L || nanos > 0) {
                                lockTarget.wait(millis, nanos);
                            }
                        }
                    } catch (InterruptedException e) {
                        ((k_2) this.target).b();
                    }
                }
            case 11:
                StringBuilder sb = new StringBuilder("OkHttp ");
                r0.n_2 http2Connection = (r0.n_2) this.target;
                String pingName = sb.append(http2Connection.c).append(" ping").toString();
                Thread currentThread = Thread.currentThread();
                Intrinsics.checkNotNullExpressionValue(currentThread, "currentThread");
                String oldName = currentThread.getName();
                // While l runs, the thread carries a name built from "OkHttp ", field c and "
                // ping". The finally block restores the old name even if l throws.
                currentThread.setName(pingName);
                try {
                    http2Connection.l(false, 0, 0);
                } finally {
                    currentThread.setName(oldName);
                }
                return;
            default:
                ((BaseSelectActivity) this.target).dismissLoadingDialog();
                return;
        }
    }
}
