/*
 * Runs one of several actions on a stored target, chosen by the kind given to the constructor.
 * Each case casts target to the type it needs, so kind and target must be created as a matching
 * pair or run throws ClassCastException. Kinds 0 to 2 finish a folder operation on the owning
 * MyFragment, and 3 registers a TitleBar as its own layout-change listener. Kinds 4 and 5 call run
 * on the target, 6 to 9 release ad objects, and 10 runs a connection-pool cleanup loop that can
 * block the calling thread while it waits. Kind 11 sends a ping under a temporary thread name, and
 * any other kind dismisses a loading dialog.
 */
package flc.ast.fragment;

import com.bytedance.msdk.adapter.ks.base.utils.MediationApiLog;
import com.hjq.bar.TitleBar;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.stark.picselect.activity.BaseSelectActivity;

import ad.KsFullVideoLoader;
import ad.KsInterstitialLoader;
import ad.KsNativeLoader;
import ad.KsRewardVideoLoader;
import ad.MediationCall;
import ad.MediationTask;

import http.Connection;
import http.ConnectionPool;
import http.Http2Connection;
import http.HttpUtil;

import kotlin.jvm.internal.Intrinsics;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the case in run; a value with no case of its own goes to the default branch.
     */
    public final int kind;
    /**
     * Its runtime type must be the type that the case for kind casts it to.
     */
    public final Object target;

    public TaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                MyFragment myFragment = ((CopyFolderCallback) this.target).fragment;
                // The dialog is dismissed first, then edit mode is left and the file list
                // reloaded; cases 1 and 2 repeat these steps for their own callback types.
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
                // The bar is both the view and the listener, so its later layout changes are
                // reported to itself.
                titleBar.addOnLayoutChangeListener(titleBar);
                return;
            case 4:
                ((MediationTask) this.target).run();
                return;
            case 5:
                ((MediationCall) this.target).run();
                return;
            case 6:
                // Cases 6 to 9 detach the listener from the held ad and then drop the reference.
                // With the ad already null the case does nothing, so a second run has no effect.
                KsNativeLoader nativeLoader = (KsNativeLoader) this.target;
                KsNativeAd ksNativeAd = nativeLoader.nativeAd;
                if (ksNativeAd != null) {
                    ksNativeAd.setVideoPlayListener(null);
                    nativeLoader.nativeAd = null;
                    return;
                }
                return;
            case 7:
                KsFullVideoLoader fullVideoLoader = (KsFullVideoLoader) this.target;
                // Only this case logs, and it logs even when the ad is already null.
                MediationApiLog.i("TMe", "ks_KsFullVideoLoader onDestroy");
                KsFullScreenVideoAd ksFullScreenVideoAd = fullVideoLoader.fullScreenVideoAd;
                if (ksFullScreenVideoAd != null) {
                    ksFullScreenVideoAd.setFullScreenVideoAdInteractionListener(null);
                    fullVideoLoader.fullScreenVideoAd = null;
                    return;
                }
                return;
            case 8:
                KsInterstitialLoader interstitialLoader = (KsInterstitialLoader) this.target;
                KsInterstitialAd ksInterstitialAd = interstitialLoader.interstitialAd;
                if (ksInterstitialAd != null) {
                    ksInterstitialAd.setAdInteractionListener(null);
                    interstitialLoader.interstitialAd = null;
                    return;
                }
                return;
            case 9:
                KsRewardVideoLoader rewardVideoLoader = (KsRewardVideoLoader) this.target;
                KsRewardVideoAd ksRewardVideoAd = rewardVideoLoader.rewardVideoAd;
                if (ksRewardVideoAd != null) {
                    ksRewardVideoAd.setRewardAdInteractionListener(null);
                    rewardVideoLoader.rewardVideoAd = null;
                    return;
                }
                return;
            case 10:
                // Connection pool cleanup: evicts idle connections, then waits until the next check
                while (true) {
                    ConnectionPool pool = (ConnectionPool) this.target;
                    long nanoTime = System.nanoTime();
                    long waitNanos;
                    computeWait: {
                        noWork: {
                            Connection longestIdle;
                            synchronized (pool) {
                                long longestIdleNanos = Long.MIN_VALUE;
                                longestIdle = null;
                                int idleCount = 0;
                                int inUseCount = 0;
                                // The scan holds the pool's lock. A connection whose allocation
                                // count after pruning is above 0 is in use and is not considered
                                // for eviction; among the idle ones, the one idle longest is kept.
                                for (Connection connection : pool.connections) {
                                    Intrinsics.checkNotNullExpressionValue(connection, "connection");
                                    if (pool.pruneAndGetAllocationCount(connection, nanoTime) > 0) {
                                        inUseCount++;
                                        continue;
                                    }
                                    idleCount++;
                                    // Idle time runs from idleAtNanos to the nanoTime taken at the
                                    // start of this pass.
                                    long idleNanos = nanoTime - connection.idleAtNanos;
                                    if (idleNanos > longestIdleNanos) {
                                        longestIdle = connection;
                                        longestIdleNanos = idleNanos;
                                    }
                                }
                                waitNanos = pool.keepAliveDurationNs;
                                // Example: with a keep-alive of 300 s and the longest idle
                                // connection idle 120 s, the thread waits 180 s. With only in-use
                                // connections it waits the full keep-alive. With no connections,
                                // pool.cleanupRunning becomes false and the runnable ends.
                                if (longestIdleNanos < waitNanos && idleCount <= pool.maxIdleConnections) {
                                    if (idleCount > 0) {
                                        waitNanos -= longestIdleNanos;
                                        break computeWait;
                                    }
                                    if (inUseCount > 0) {
                                        break computeWait;
                                    }
                                    pool.cleanupRunning = false;
                                    break noWork;
                                }
                                // Reached when the longest idle time has reached the keep-alive or
                                // the idle count exceeds maxIdleConnections. The longest-idle
                                // connection is removed under the lock, and its socket is closed
                                // after the lock is released.
                                pool.connections.remove(longestIdle);
                            }
                            // If this point is reached without any idle connection, Intrinsics.throwNpe() runs and
                            // throw null raises a NullPointerException.
                            if (longestIdle == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            HttpUtil.closeQuietly(longestIdle.socket());
                            // A wait of 0 starts the next pass at once, so surplus idle
                            // connections are evicted one per pass.
                            waitNanos = 0L;
                            break computeWait;
                        }
                        // -1 marks that the pool is empty; cleanupRunning was already set to false
                        // under the lock.
                        waitNanos = -1L;
                    }
                    if (waitNanos == -1L) {
                        return;
                    }
                    try {
                        Intrinsics.checkNotNullParameter(pool, "$this$lockAndWaitNanos");
                        // The wait is split for Object.wait(millis, nanos): 1,500,000 ns gives 1
                        // ms plus 500,000 ns, so the remainder always fits in an int.
                        long millis = waitNanos / 1000000L;
                        synchronized (pool) {
                            int nanos = (int) (waitNanos - 1000000L * millis);
                            // A wait where both parts are zero is skipped, because wait(0, 0)
                            // would block until notified instead of returning at once.
                            if (millis > 0L || nanos > 0) {
                                // Waiting releases the pool's lock, and a notify on the pool ends
                                // the wait early.
                                pool.wait(millis, nanos);
                            }
                        }
                    } catch (InterruptedException e) {
                        // An interrupt is passed to onCleanupInterrupted, and the loop continues
                        // with a new pass.
                        pool.onCleanupInterrupted();
                    }
                }
            case 11:
                StringBuilder sb = new StringBuilder("OkHttp ");
                Http2Connection http2Connection = (Http2Connection) this.target;
                String pingName = sb.append(http2Connection.connectionName).append(" ping").toString();
                Thread currentThread = Thread.currentThread();
                Intrinsics.checkNotNullExpressionValue(currentThread, "currentThread");
                String oldName = currentThread.getName();
                // While writePing runs, the thread carries a name built from "OkHttp ", the
                // connection name and " ping". The finally block restores the old name even if
                // writePing throws.
                currentThread.setName(pingName);
                try {
                    http2Connection.writePing(false, 0, 0);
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
