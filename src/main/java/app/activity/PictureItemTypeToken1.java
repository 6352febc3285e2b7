package app.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson type token for List of AlbumData.PictureItem; subclassing keeps the generic type at
 * runtime.
 */
class PictureItemTypeToken1 extends TypeToken<List<AlbumData.PictureItem>> {
    final RecyclePictureCallback callback;
    public PictureItemTypeToken1(RecyclePictureCallback callback) {
        this.callback = callback;
    }
}
