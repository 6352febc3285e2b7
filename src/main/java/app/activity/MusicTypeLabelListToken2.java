/*
 * Gson TypeToken subclass that keeps the List<TypeLabel> type at runtime, holding its creating
 * callback.
 */
package app.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import model.TypeLabel;

class MusicTypeLabelListToken2 extends TypeToken<List<TypeLabel>> {
    final RecycleMusicCallback owner;

    public MusicTypeLabelListToken2(RecycleMusicCallback owner) {
        this.owner = owner;
    }
}
