package app.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import model.TypeLabel;

/**
 * Keeps the List<AlbumData.PictureItem> type available to Gson at runtime.
 */
class PictureListTypeToken3 extends TypeToken<List<TypeLabel>> {
    final RecycleMusicCallback owner;

    public PictureListTypeToken3(RecycleMusicCallback owner) {
        this.owner = owner;
    }
}
