// Stand-in for the tab indicator library's colour-changing title (renamed).
package titleview;

import android.content.Context;
import android.widget.TextView;

import title.PagerTitle;

public class ColorTitleView extends TextView implements PagerTitle {
    public int normalColor, selectedColor;

    public ColorTitleView(Context context) {
        super(context);
    }
}
