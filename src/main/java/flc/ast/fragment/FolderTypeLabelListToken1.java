package flc.ast.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import model.TypeLabel;

/**
 * Subclassing TypeToken keeps List<TypeLabel> at runtime for Gson.
 */
class FolderTypeLabelListToken1 extends TypeToken<List<TypeLabel>> {
    public FolderTypeLabelListToken1(RecycleFolderCallback callback) {

    }

}
