/*
 * Holds the six bound views of the activity_my layout as final fields, set once by the protected
 * constructor that a subclass calls. No observable data is registered.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;

/**
 * Binding of layout {@code activity_my}: one field per bound view, in ascending order of the view ids.
 */
public abstract class ActivityMyBinding extends ViewDataBinding {

    public final ImageView ivMyBack;
    /**
     * ivFeedback, ivPrivacy, ivSettings, ivTerms and tvAboutRecommend are all StkLinearLayout,
     * whatever their prefixes suggest.
     */
    public final StkLinearLayout ivFeedback;
    public final StkLinearLayout ivPrivacy;
    public final StkLinearLayout ivSettings;
    public final StkLinearLayout ivTerms;
    public final StkLinearLayout tvAboutRecommend;

    protected ActivityMyBinding(DataBindingComponent _bindingComponent, View _root, ImageView ivMyBack, StkLinearLayout ivFeedback,
            StkLinearLayout ivPrivacy, StkLinearLayout ivSettings, StkLinearLayout ivTerms, StkLinearLayout tvAboutRecommend) {
        // A count of 0 observed local fields means no change tracking is set up for this binding.
        super(_bindingComponent, _root, 0);
        this.ivMyBack = ivMyBack;
        this.ivFeedback = ivFeedback;
        this.ivPrivacy = ivPrivacy;
        this.ivSettings = ivSettings;
        this.ivTerms = ivTerms;
        this.tvAboutRecommend = tvAboutRecommend;
    }
}
