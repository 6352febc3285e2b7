/*
 * Builds a list adapter over FileItem data by registering a StkSingleSpanProvider made with 98,
 * then a LastFileItemProvider.
 */
package flc.ast.adapter;

import provider.LastFileItemProvider;

import model.FileItem;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class LastFileAdapter extends StkProviderMultiAdapter<FileItem> {
	
	public static final int ITEM_TYPE_FILE = 0;

	public LastFileAdapter() {
		addItemProvider(new StkSingleSpanProvider<FileItem>(98));
		addItemProvider(new LastFileItemProvider());
	}
}
