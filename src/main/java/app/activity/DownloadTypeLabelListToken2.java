package app.activity;


import com.google.gson.reflect.TypeToken;

import java.util.List;
import model.TypeLabel;

/**
 * Gson type token for List<TypeLabel>, so the element type survives generic erasure.
 */
class DownloadTypeLabelListToken2 extends TypeToken<List<TypeLabel>> {
    final RecycleDownloadCallback owner;

    public DownloadTypeLabelListToken2(RecycleDownloadCallback callback){
        super();
        this.owner = callback;
    }

}
