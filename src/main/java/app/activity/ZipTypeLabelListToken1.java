package app.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import model.TypeLabel;

/**
 * Subclassing TypeToken keeps the generic List<TypeLabel> type, which erasure would otherwise
 * lose, for Gson deserialization.
 */
class ZipTypeLabelListToken1 extends TypeToken<List<TypeLabel>> {
    final RecycleZipCallback callback;

    public ZipTypeLabelListToken1(RecycleZipCallback callback) {
        this.callback = callback;
    }
}
