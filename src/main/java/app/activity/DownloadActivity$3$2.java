package app.activity;


import com.google.gson.reflect.TypeToken;

import java.util.List;
import model.TypeLabel;

/**
 * Gson type token for List<PictureItem>, so the element type survives generic erasure.
 */
class DownloadActivity$3$2 extends TypeToken<List<TypeLabel>> {
    final MoveToRecycleCallback owner;

    public DownloadActivity$3$2(MoveToRecycleCallback annonymousMoveToRecycleCallback){
        super();
        this.owner = annonymousMoveToRecycleCallback;
    }

}
