// Stand-in for the maker's SDK media loader (renamed); hands on to MediaQuery.
package media;

import android.content.Context;

import com.stark.picselect.entity.SelectMediaEntity;

import java.util.List;

public class LocalMediaLoader {
    /** type 1: images, 2: videos. */
    public static List<SelectMediaEntity> load(Context context, int type) {
        return MediaQuery.query(context, type);
    }
}
