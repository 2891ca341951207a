/*
 * Holds one template text's background color, text color, font style and size. Any of them may be
 * null, and the size is a boxed Float so that it too can be absent.
 */
package adstyle;

import android.graphics.drawable.ColorDrawable;

/** Style of one template text; any option may be null. */
public final class TextStyleOptions {
    public final ColorDrawable backgroundColor;
    public final ColorDrawable textColor;
    public final FontStyle fontStyle;
    private final Float textSize;

    public TextStyleOptions(ColorDrawable backgroundColor, ColorDrawable textColor, FontStyle fontStyle,
            Float textSize) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.fontStyle = fontStyle;
        this.textSize = textSize;
    }

    /**
     * Returns the boxed value, so a caller must check for null before unboxing it.
     */
    public Float textSize() {
        return textSize;
    }
}
