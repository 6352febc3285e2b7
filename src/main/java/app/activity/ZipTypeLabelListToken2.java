package app.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import model.TypeLabel;

/**
 * Subclassing TypeToken keeps List<TypeLabel> available at runtime for Gson, which type erasure
 * would otherwise drop.
 */
class ZipTypeLabelListToken2 extends TypeToken<List<TypeLabel>> {
    final RecycleZipCallback callback;

    public ZipTypeLabelListToken2(RecycleZipCallback callback) {
        this.callback = callback;
    }
}
