package app.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import model.TypeLabel;

/**
 * Subclassing TypeToken carries the generic List<PictureItem> type past erasure so Gson can
 * deserialize into it.
 */
class PictureListToken3 extends TypeToken<List<TypeLabel>> {
    final RecycleBinTask task;

    public PictureListToken3(RecycleBinTask recycleBinTask) {
        this.task = recycleBinTask;
    }
}
