// Stand-in for the tab indicator library's colour evaluator (renamed).
package colorutil;

import android.animation.ArgbEvaluator;

public final class ColorBlender {
    public static int blend(int from, float fraction, int to) {
        return (int) new ArgbEvaluator().evaluate(fraction, from, to);
    }
}
