package app.activity;

import com.google.gson.reflect.TypeToken;

import model.TypeLabel;

import java.util.List;

/**
 * Gson type token for List<TypeLabel>, keeping the generic type past erasure.
 */
class TypeLabelListToken2 extends TypeToken<List<TypeLabel>> {
    final RecycleFileCallback callbackOf3;

    public TypeLabelListToken2(RecycleFileCallback callback) {
        this.callbackOf3 = callback;
    }
}
