package app.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Subclassing TypeToken keeps List<PictureItem> available at runtime for Gson, which type erasure
 * would otherwise drop.
 */
class PictureListToken2 extends TypeToken<List<AlbumData.PictureItem>> {
}
