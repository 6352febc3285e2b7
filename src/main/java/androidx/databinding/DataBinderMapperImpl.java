// The app's generated data-binding mapper: layout id -> binding of that layout.
package androidx.databinding;

import android.view.View;

import flc.ast.R;
import flc.ast.databinding.ActivityAddToFileBindingImpl;
import flc.ast.databinding.ActivityApplicationBindingImpl;
import flc.ast.databinding.ActivityDownloadBindingImpl;
import flc.ast.databinding.ActivityFileLookBindingImpl;
import flc.ast.databinding.ActivityLastFileBindingImpl;
import flc.ast.databinding.ActivityMusicBindingImpl;
import flc.ast.databinding.ActivityMyBindingImpl;
import flc.ast.databinding.ActivityPictureBindingImpl;
import flc.ast.databinding.ActivityRecycleBinBindingImpl;
import flc.ast.databinding.ActivityVideoBindingImpl;
import flc.ast.databinding.ActivityWordBindingImpl;
import flc.ast.databinding.ActivityZipBindingImpl;
import flc.ast.databinding.FragmentMyBinding;

/**
 * Every call builds a new binding object around the given view, and nothing is cached between
 * calls.
 */
public class DataBinderMapperImpl {

    /**
     * A private constructor stops instances from being made, because the only method is static.
     */
    private DataBinderMapperImpl() {
    }

    /** Returns the binding of view, the inflated root of layoutId, or null for a layout without one. */
    public static ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Each case pairs one layout id with its binding class. Using R.layout values as case
        // labels compiles only because they are compile-time constants. A layout that gains a
        // binding needs its own case here, or it falls through to default.
        switch (layoutId) {
            case R.layout.activity_add_to_file:
                return new ActivityAddToFileBindingImpl(component, view);
            case R.layout.activity_application:
                return new ActivityApplicationBindingImpl(component, view);
            case R.layout.activity_download:
                return new ActivityDownloadBindingImpl(component, view);
            case R.layout.activity_file_look:
                return new ActivityFileLookBindingImpl(component, view);
            case R.layout.activity_last_file:
                return new ActivityLastFileBindingImpl(component, view);
            case R.layout.activity_music:
                return new ActivityMusicBindingImpl(component, view);
            case R.layout.activity_my:
                return new ActivityMyBindingImpl(component, view);
            case R.layout.activity_picture:
                return new ActivityPictureBindingImpl(component, view);
            case R.layout.activity_recycle_bin:
                return new ActivityRecycleBinBindingImpl(component, view);
            case R.layout.activity_video:
                return new ActivityVideoBindingImpl(component, view);
            case R.layout.activity_word:
                return new ActivityWordBindingImpl(component, view);
            case R.layout.activity_zip:
                return new ActivityZipBindingImpl(component, view);
            // This case alone builds FragmentMyBinding directly rather than an Impl subclass, so
            // its constructor must take the same component and view arguments.
            case R.layout.fragment_my:
                return new FragmentMyBinding(component, view);
            // Any unlisted id, zero included, lands here, so callers must check the result for
            // null before using it.
            default:
                return null;
        }
    }
}
