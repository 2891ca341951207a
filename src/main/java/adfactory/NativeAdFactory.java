package adfactory;

import android.content.Context;

/** Builds native ads in the app's own layouts: templateKind 0 is medium, any other small. */
public final class NativeAdFactory {
    public final Context context;
    public final int templateKind;

    public NativeAdFactory(Context context, int templateKind) {
        this.context = context;
        this.templateKind = templateKind;
    }
}
