/*
 * Checks that HomeActivity opens on the storage tab named inside_storage, with the used-space
 * percent taken from StatFs of the data directory. The percent is used bytes times 100 divided by
 * total bytes in integer division.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;

import android.os.Environment;
import android.os.StatFs;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void startsOnStorageTabWithPercentFromStatFs() {
        // 1000 blocks, 250 free: 75 % used.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 250, 250);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long used = statFs.getTotalBytes() - statFs.getAvailableBytes();
        // The expected value is computed again from a fresh StatFs and also pinned to the literal
        // 75 (750 used of 1000 blocks), so both the formula and the registered stats are checked.
        assertEquals(String.valueOf(used * 100 / statFs.getTotalBytes()),
                ((TextView) activity.findViewById(R.id.tv_release_percent)).getText().toString());
        assertEquals("75", ((TextView) activity.findViewById(R.id.tv_release_percent)).getText().toString());
        assertEquals(activity.getString(R.string.inside_storage),
                ((TextView) activity.findViewById(R.id.tv_storage_name)).getText().toString());
    }
}
