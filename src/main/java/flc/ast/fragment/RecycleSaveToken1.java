package flc.ast.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Subclassing TypeToken keeps List<FileModels.FileRecord> at runtime for Gson.
 */
class RecycleSaveToken1 extends TypeToken<List<FileModels.FileRecord>> {
    public RecycleSaveToken1(RecycleSaveCallback recycleSaveCallback) {

    }

}
