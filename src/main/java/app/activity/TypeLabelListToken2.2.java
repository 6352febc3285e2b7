package app.activity;

import com.google.gson.reflect.TypeToken;

import model.TypeLabel;

import java.util.List;

/**
 * Gson type token capturing List<TypeLabel> for generic deserialization; keeps the creating
 * callback.
 */
class TypeLabelListToken2 extends TypeToken<List<TypeLabel>> {
    final DeleteFilesCallback callback;

    public  TypeLabelListToken2(DeleteFilesCallback callback) {
        this.callback = callback;
    }
}
