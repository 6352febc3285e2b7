package app.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import model.TypeLabel;

/**
 * Gson type token for List<TypeLabel>; subclassing keeps the generic type at
 * runtime.
 */
class PictureTypeLabelListToken1 extends TypeToken<List<TypeLabel>> {
    final RecyclePictureCallback callback;
    public PictureTypeLabelListToken1(RecyclePictureCallback callback) {
        this.callback = callback;
    }
}
