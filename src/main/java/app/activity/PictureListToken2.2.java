package app.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.activity.PictureItem;

/**
 * Gson token for List<PictureItem>, used the same way as PictureListToken1.
 */
class PictureListToken2 extends TypeToken<List<PictureItem>> {
    final RecycleBinTask task;

    public PictureListToken2(RecycleBinTask recycleBinTask) {
        this.task = recycleBinTask;
    }
}
