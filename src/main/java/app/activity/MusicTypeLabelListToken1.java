package app.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import model.TypeLabel;

/**
 * Subclass so Gson can read the List<TypeLabel> type at runtime.
 */
class MusicTypeLabelListToken1 extends TypeToken<List<TypeLabel>> {
    final RecycleMusicCallback owner;

    public MusicTypeLabelListToken1(RecycleMusicCallback owner) {
        this.owner = owner;
    }
}
