// Stand-in for the maker's SDK ring progress view.
package stark.common.basic.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CircularProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    /** progress in percent; animMillis is not used. */
    public void setProgress(int progress, long animMillis) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        paint.setStrokeWidth(stroke);
        float halfStroke = stroke / 2;
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(halfStroke, halfStroke, getWidth() - halfStroke, getHeight() - halfStroke, 0, 360, false, paint);
        paint.setColor(Color.rgb(33, 150, 243));
        canvas.drawArc(halfStroke, halfStroke, getWidth() - halfStroke, getHeight() - halfStroke, -90, progress * 3.6f,
                false, paint);
    }
}
