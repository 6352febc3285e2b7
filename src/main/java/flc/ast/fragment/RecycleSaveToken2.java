package flc.ast.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import model.TypeLabel;

/**
 * Subclassing TypeToken keeps List<FileModels.FileRecord> at runtime for Gson.
 */
class RecycleSaveToken2 extends TypeToken<List<TypeLabel>> {
    public RecycleSaveToken2(RecycleSaveCallback recycleSaveCallback) {

    }

}
