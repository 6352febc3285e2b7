/*
 * Builds a list adapter over FolderItem data from two registered item providers, and holds a
 * public selectMode flag that starts false.
 */
package flc.ast.adapter;

import provider.MultiItemProvider;

import model.FolderItem;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class AppAdapter extends StkProviderMultiAdapter<FolderItem> 
{
    public boolean selectMode = false;
    
    public AppAdapter() 
    {
        addItemProvider(new StkSingleSpanProvider<FolderItem>(78));
        addItemProvider(new MultiItemProvider(this, 1));
	}
}
