package app.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import model.TypeLabel;

/**
 * Gson type token for List of AlbumData.PictureItem; subclassing keeps the generic type at
 * runtime.
 */
class PictureItemTypeToken2 extends TypeToken<List<TypeLabel>> {
    final RecyclePictureCallback callback;
    public PictureItemTypeToken2(RecyclePictureCallback callback) {
        this.callback = callback;
    }
}
