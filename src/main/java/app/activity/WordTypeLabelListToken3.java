/*
 * Extends TypeToken so Gson can read the generic List<TypeLabel> type at runtime; the constructor
 * only keeps its RecycleWordCallback argument.
 */
package app.activity;

import com.google.gson.reflect.TypeToken;

import model.TypeLabel;

import java.util.List;

class WordTypeLabelListToken3 extends TypeToken<List<TypeLabel>> {
    final RecycleWordCallback callback;

    public WordTypeLabelListToken3(RecycleWordCallback callback) {
        this.callback = callback;
    }
}
