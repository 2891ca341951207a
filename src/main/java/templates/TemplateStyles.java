/*
 * Optional template styles: one main background, plus four numbered slots that each take a
 * background, text color, typeface and text size. Boxed types let null mean the value is unset,
 * and every field is public and mutable.
 */
package templates;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;

/** Styles a TemplateView applies; null means unset. */
public final class TemplateStyles {
    public ColorDrawable mainBackgroundColor;
    public ColorDrawable firstBackgroundColor;
    public ColorDrawable secondBackgroundColor;
    public ColorDrawable thirdBackgroundColor;
    public ColorDrawable fourthBackgroundColor;
    public Integer firstTextColor;
    public Integer secondTextColor;
    public Integer thirdTextColor;
    public Integer fourthTextColor;
    public Typeface firstTypeface;
    public Typeface secondTypeface;
    public Typeface thirdTypeface;
    public Typeface fourthTypeface;
    public Float firstTextSize;
    public Float secondTextSize;
    public Float thirdTextSize;
    public Float fourthTextSize;
}
