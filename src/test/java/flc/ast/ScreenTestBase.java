package flc.ast;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;

import host.MediaStoreProvider;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** What the screen tests share: background work runs at once, the host's media database, this test's app. */
public abstract class ScreenTestBase {
    protected final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUpHost() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // utilcode keeps the first test's application (and its files folder) otherwise.
        Utils.init(app);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /** Grants reading the shared pictures, videos and music. */
    protected void grant() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO);
    }

    /** Sets the host's all-files access for this app. */
    protected void allFilesAccess(int mode) {
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode("android:manage_external_storage", Process.myUid(), app.getPackageName(), mode);
    }

    /** The text of the last toast (utilcode draws it in its own view). */
    protected static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText()
                .toString();
    }
}
