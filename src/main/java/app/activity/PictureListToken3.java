package app.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Subclassing TypeToken carries the generic List<PictureItem> type past erasure so Gson can
 * deserialize into it.
 */
class PictureListToken3 extends TypeToken<List<AlbumData.PictureItem>> {
}
