/*
 * The same List<TypeLabel> TypeToken as its siblings, holding the callback it was made with.
 */
package app.activity;

import com.google.gson.reflect.TypeToken;

import model.TypeLabel;

import java.util.List;

/**
 * Gson type token for List<TypeLabel>, keeping the generic type past erasure.
 */
class VideoTypeLabelListToken2 extends TypeToken<List<TypeLabel>> {
    final RecycleFileLookCallback fileLookCallback;
    final RecycleVideoCallback callback;

    /**
     * Fills fileLookCallback and leaves callback null; the other constructor does the reverse, so
     * both are never set at once.
     */
    public VideoTypeLabelListToken2(RecycleFileLookCallback callback) {
        this.fileLookCallback = callback;
        this.callback = null;
    }

    public VideoTypeLabelListToken2(RecycleVideoCallback callback) {
        this.fileLookCallback = null;
        this.callback = callback;
    }
}
