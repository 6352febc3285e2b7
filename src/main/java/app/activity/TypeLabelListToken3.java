package app.activity;

import com.google.gson.reflect.TypeToken;

import model.TypeLabel;

import java.util.List;

/**
 * Gson type token for List<TypeLabel>, keeping the generic type past erasure.
 */
class TypeLabelListToken3 extends TypeToken<List<TypeLabel>> {
    final RecycleFileCallback callbackOf3;
    final DeleteFilesCallback callback;

    public TypeLabelListToken3(RecycleFileCallback callback) {
        this.callbackOf3 = callback;
        this.callback = null;
    }

    public TypeLabelListToken3(DeleteFilesCallback callback) {
        this.callbackOf3 = null;
        this.callback = callback;
    }
}
