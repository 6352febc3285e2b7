package app.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import model.TypeLabel;

/**
 * Subclassing TypeToken carries the generic List<TypeLabel> type past erasure so Gson can
 * deserialize into it.
 */
class ZipTypeLabelListToken3 extends TypeToken<List<TypeLabel>> {
    final RecycleZipCallback callback;

    public ZipTypeLabelListToken3(RecycleZipCallback callback) {
        this.callback = callback;
    }
}
