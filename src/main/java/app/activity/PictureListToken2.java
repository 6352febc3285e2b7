package app.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import model.TypeLabel;

/**
 * Subclassing TypeToken keeps List<PictureItem> available at runtime for Gson, which type erasure
 * would otherwise drop.
 */
class PictureListToken2 extends TypeToken<List<TypeLabel>> {
    final RecycleBinTask task;

    public PictureListToken2(RecycleBinTask recycleBinTask) {
        this.task = recycleBinTask;
    }
}
