package app.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import model.TypeLabel;

/**
 * Subclassing TypeToken keeps the generic List<PictureItem> type, which erasure would otherwise
 * lose, for Gson deserialization.
 */
class PictureListToken1 extends TypeToken<List<TypeLabel>> {
    final RecycleBinTask task;

    public PictureListToken1(RecycleBinTask recycleBinTask) {
        this.task = recycleBinTask;
    }
}
