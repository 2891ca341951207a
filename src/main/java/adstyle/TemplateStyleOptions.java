package adstyle;

import android.graphics.drawable.ColorDrawable;

import com.asaar.plus.R;

/** Style options for a template ad; null options keep the template's defaults. */
public final class TemplateStyleOptions {
    /** A template layout, whose root is a TemplateView. */
    public enum TemplateType {
        STANDARD(R.layout.native_template);

        public final int layoutId;

        TemplateType(int layoutId) {
            this.layoutId = layoutId;
        }
    }

    public TemplateType templateType = TemplateType.STANDARD;
    public ColorDrawable mainBackgroundColor;
    public TextStyleOptions firstTextStyle;
    public TextStyleOptions secondTextStyle;
    public TextStyleOptions thirdTextStyle;
    public TextStyleOptions fourthTextStyle;
}
