package flc.ast.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Subclassing TypeToken keeps List<FileModels.FileRecord> at runtime for Gson.
 */
class RecycleSaveToken2 extends TypeToken<List<FileModels.FileRecord>> {
    public RecycleSaveToken2(RecycleSaveCallback recycleSaveCallback) {

    }

}
