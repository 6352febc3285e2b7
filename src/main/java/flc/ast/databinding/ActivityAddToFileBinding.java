/*
 * Gives typed, final handles to the add-to-file screen's views. They are passed in once through
 * the constructor, so code uses fields such as rvAddFolder instead of looking views up by id.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Binding of layout {@code activity_add_to_file}: one field per bound view, in ascending order of the view ids.
 */
public abstract class ActivityAddToFileBinding extends ViewDataBinding {

    public final StkRelativeLayout container;
    public final ImageView ivAddBack;
    public final StkRecycleView rvAddFolder;
    /**
     * Types follow the layout, not the prefix: ivAddFile, ivAddFileBack and ivSaveToFile are
     * TextViews.
     */
    public final TextView ivAddFile;
    public final TextView ivAddFileBack;
    public final TextView tvAddNoData;
    public final TextView ivSaveToFile;

    /**
     * The constructor is protected and the class is abstract, so only a subclass can build it.
     * Each view argument is stored as given, with no null check.
     */
    protected ActivityAddToFileBinding(DataBindingComponent _bindingComponent, View _root, StkRelativeLayout container,
            ImageView ivAddBack, StkRecycleView rvAddFolder, TextView ivAddFile, TextView ivAddFileBack, TextView tvAddNoData, TextView ivSaveToFile) {
        // The third argument is ViewDataBinding's count of observable local fields; zero means
        // this binding tracks no observable variables.
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.ivAddBack = ivAddBack;
        this.rvAddFolder = rvAddFolder;
        this.ivAddFile = ivAddFile;
        this.ivAddFileBack = ivAddFileBack;
        this.tvAddNoData = tvAddNoData;
        this.ivSaveToFile = ivSaveToFile;
    }
}
