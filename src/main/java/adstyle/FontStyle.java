/*
 * Maps each style to the matching Typeface constant and returns the default typeface in that
 * style.
 */
package adstyle;

import android.graphics.Typeface;

public enum FontStyle {
    NORMAL(Typeface.NORMAL), BOLD(Typeface.BOLD), ITALIC(Typeface.ITALIC);

    private final int style;

    FontStyle(int style) {
        this.style = style;
    }

    public Typeface typeface() {
        return Typeface.defaultFromStyle(style);
    }
}
