package app.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import model.TypeLabel;

/**
 * Subclass so Gson can read the List<AlbumData.PictureItem> type at runtime.
 */
class PictureListTypeToken1 extends TypeToken<List<TypeLabel>> {
    final RecycleMusicCallback owner;

    public PictureListTypeToken1(RecycleMusicCallback owner) {
        this.owner = owner;
    }
}
