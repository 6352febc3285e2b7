/*
 * Builds a list adapter over CategoryItem data from two registered item providers, and holds two
 * public flags, selectMode and selectAll, that both start false.
 */
package flc.ast.adapter;

import provider.MultiItemProvider;

import model.CategoryItem;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class FileAdapter extends StkProviderMultiAdapter<CategoryItem> 
{
    public boolean selectMode = false;
    public boolean selectAll = false;
    
	public FileAdapter() 
	{
        addItemProvider(new StkSingleSpanProvider<CategoryItem>(100));
        addItemProvider(new MultiItemProvider(this, 2));
	}
}
