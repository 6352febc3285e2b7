package flc.ast.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import model.TypeLabel;

/**
 * Subclassing TypeToken keeps List<FileModels.FileRecord> at runtime for Gson.
 */
class RecycleSaveToken3 extends TypeToken<List<TypeLabel>> {
    public RecycleSaveToken3(RecycleSaveCallback recycleSaveCallback) {

    }

}
