package app.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import model.TypeLabel;

/**
 * Keeps the List<TypeLabel> type available to Gson at runtime.
 */
class MusicTypeLabelListToken3 extends TypeToken<List<TypeLabel>> {
    final RecycleMusicCallback owner;

    public MusicTypeLabelListToken3(RecycleMusicCallback owner) {
        this.owner = owner;
    }
}
