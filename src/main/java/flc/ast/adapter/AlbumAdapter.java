package flc.ast.adapter;

import provider.MultiItemProvider;

import model.FileItem;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

/**
 * File rows of the list screens. selectMode shows the check icon; screens set it on entering and
 * leaving edit mode.
 */
public class AlbumAdapter extends StkProviderMultiAdapter<FileItem> {

    public static final int ITEM_TYPE_FILE = 0;

    public boolean selectMode = false;

    public AlbumAdapter() {
        addItemProvider(new StkSingleSpanProvider<FileItem>(98));
        addItemProvider(new MultiItemProvider(this, 0));
    }
}
