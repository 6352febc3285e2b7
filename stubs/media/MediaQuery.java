// Stand-in for the maker's SDK media query (renamed): images or videos from the MediaStore.
package media;

import android.content.Context;
import android.provider.MediaStore;

import com.stark.picselect.entity.SelectMediaEntity;

import java.util.List;

import stark.common.basic.media.MediaLoader;

public class MediaQuery {
    /** type 2: videos, else images; newest first. */
    public static List<SelectMediaEntity> query(Context context, int type) {
        return MediaLoader.query(context, type == 2 ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, SelectMediaEntity::new);
    }
}
