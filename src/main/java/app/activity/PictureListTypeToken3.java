package app.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Keeps the List<AlbumData.PictureItem> type available to Gson at runtime.
 */
class PictureListTypeToken3 extends TypeToken<List<AlbumData.PictureItem>> {
    final RecycleMusicCallback owner;

    public PictureListTypeToken3(RecycleMusicCallback owner) {
        this.owner = owner;
    }
}
