package app.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.activity.PictureItem;

/**
 * Gson token for List<PictureItem>. Subclassing keeps the generic type at runtime.
 */
class PictureListToken1 extends TypeToken<List<PictureItem>> {
    final RecycleBinTask task;

    public PictureListToken1(RecycleBinTask recycleBinTask) {
        this.task = recycleBinTask;
    }
}
