package templates;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;

/** Styles a TemplateView applies; null means unset. */
public final class TemplateStyles {
    public ColorDrawable mainBackgroundColor;
    public ColorDrawable firstBackgroundColor, secondBackgroundColor, thirdBackgroundColor, fourthBackgroundColor;
    public Integer firstTextColor, secondTextColor, thirdTextColor, fourthTextColor;
    public Typeface firstTypeface, secondTypeface, thirdTypeface, fourthTypeface;
    public Float firstTextSize, secondTextSize, thirdTextSize, fourthTextSize;
}
