package app.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.activity.PictureItem;

/**
 * Gson token for List<PictureItem>. Only the type matters, not the instance.
 */
class PictureListToken3 extends TypeToken<List<PictureItem>> {
    final RecycleBinTask task;

    public PictureListToken3(RecycleBinTask recycleBinTask) {
        this.task = recycleBinTask;
    }
}
