/*
 * Takes a loaded native ad and builds a view for it on the NativeAdInstance that the binder holds
 * weakly, then reports the load to that instance's AdEventManager. When the instance carries
 * template style options, a TemplateView is inflated and styled from up to four text styles.
 * Otherwise the instance's NativeAdFactory picks a medium or small NativeAdView layout and binds
 * each asset by hand. Both paths then attach a paid-event listener and fetch response details
 * before onAdLoaded is called with the instance's ad id.
 */
package app.nativead;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import adclient.MediaContentHolder;
import adclient.PaidEventListenerAdapter;
import adclient.ResponseDetails;
import adfactory.NativeAdFactory;
import adinfo.AdResponseInfo;
import adlisteners.NativeAdLoadedListener;
import adplugin.AdEventManager;
import adplugin.NativeAdInstance;
import adstyle.FontStyle;
import adstyle.TemplateStyleOptions;
import adstyle.TextStyleOptions;
import callbacks.EventCallback;
import templates.TemplateStyles;

import com.asaar.plus.R;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.cv;
import com.google.android.gms.internal.ads.fl;
import com.google.android.gms.internal.ads.hq;
import com.google.android.gms.internal.ads.iq;

import java.lang.ref.WeakReference;

public final class NativeAdBinder implements NativeAdLoadedListener {
    /**
     * Records what target holds: 0 for the String tag of the first constructor, 1 for the
     * WeakReference of the second; only toString reads it.
     */
    public final int kind;
    /**
     * onNativeAdLoaded casts this to a WeakReference, which only the NativeAdInstance constructor
     * stores.
     */
    public final Object target;

    public NativeAdBinder(String tag) {
        this.kind = 0;
        this.target = tag;
    }

    /**
     * The instance is held weakly, so it can be collected while a load is pending.
     */
    public NativeAdBinder(NativeAdInstance adInstance) {
        this.kind = 1;
        this.target = new WeakReference<>(adInstance);
    }

    @Override
    public final void onNativeAdLoaded(iq nativeAd) {
        ResponseDetails responseDetails;
        AdResponseInfo responseInfo;
        // The delegate is kept for the paid-event and response-details calls made after the view
        // is built.
        fl adDelegate = nativeAd.a;
        WeakReference weakReference = (WeakReference) this.target;
        // When the instance has been cleared, nothing happens: no view is built and onAdLoaded is
        // not called.
        if (weakReference.get() != null) {
            final NativeAdInstance adInstance = (NativeAdInstance) weakReference.get();
            TemplateStyleOptions styleOptions = adInstance.templateStyle;
            // Non-null template style options take priority over the factory's templateKind.
            if (styleOptions != null) {
                // The template type's layoutId picks the layout, which is inflated without a
                // parent through the instance's context.
                TemplateView templateView = (TemplateView) ((LayoutInflater) adInstance.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(styleOptions.templateType.layoutId, null);
                // Only options that are set overwrite fields of templateStyles; a null text style,
                // or a null part of one, leaves that slot as TemplateStyles had it.
                TemplateStyles templateStyles = new TemplateStyles();
                ColorDrawable mainBackground = styleOptions.mainBackgroundColor;
                if (mainBackground != null) {
                    templateStyles.mainBackgroundColor = mainBackground;
                }
                // The four text-style blocks repeat the same steps for the first to fourth slots:
                // background drawable, text colour taken as an int from its ColorDrawable,
                // typeface, then size.
                TextStyleOptions firstText = styleOptions.firstTextStyle;
                if (firstText != null) {
                    ColorDrawable background = firstText.backgroundColor;
                    if (background != null) {
                        templateStyles.firstBackgroundColor = background;
                    }
                    ColorDrawable textColor = firstText.textColor;
                    if (textColor != null) {
                        templateStyles.firstTextColor = textColor.getColor();
                    }
                    FontStyle fontStyle = firstText.fontStyle;
                    if (fontStyle != null) {
                        templateStyles.firstTypeface = fontStyle.typeface();
                    }
                    if (firstText.textSize() != null) {
                        templateStyles.firstTextSize = firstText.textSize();
                    }
                }
                TextStyleOptions secondText = styleOptions.secondTextStyle;
                if (secondText != null) {
                    ColorDrawable background = secondText.backgroundColor;
                    if (background != null) {
                        templateStyles.secondBackgroundColor = background;
                    }
                    ColorDrawable textColor = secondText.textColor;
                    if (textColor != null) {
                        templateStyles.secondTextColor = textColor.getColor();
                    }
                    FontStyle fontStyle = secondText.fontStyle;
                    if (fontStyle != null) {
                        templateStyles.secondTypeface = fontStyle.typeface();
                    }
                    if (secondText.textSize() != null) {
                        templateStyles.secondTextSize = secondText.textSize();
                    }
                }
                TextStyleOptions thirdText = styleOptions.thirdTextStyle;
                if (thirdText != null) {
                    ColorDrawable background = thirdText.backgroundColor;
                    if (background != null) {
                        templateStyles.thirdBackgroundColor = background;
                    }
                    ColorDrawable textColor = thirdText.textColor;
                    if (textColor != null) {
                        templateStyles.thirdTextColor = textColor.getColor();
                    }
                    FontStyle fontStyle = thirdText.fontStyle;
                    if (fontStyle != null) {
                        templateStyles.thirdTypeface = fontStyle.typeface();
                    }
                    if (thirdText.textSize() != null) {
                        templateStyles.thirdTextSize = thirdText.textSize();
                    }
                }
                TextStyleOptions fourthText = styleOptions.fourthTextStyle;
                if (fourthText != null) {
                    ColorDrawable background = fourthText.backgroundColor;
                    if (background != null) {
                        templateStyles.fourthBackgroundColor = background;
                    }
                    ColorDrawable textColor = fourthText.textColor;
                    if (textColor != null) {
                        templateStyles.fourthTextColor = textColor.getColor();
                    }
                    FontStyle fontStyle = fourthText.fontStyle;
                    if (fontStyle != null) {
                        templateStyles.fourthTypeface = fontStyle.typeface();
                    }
                    if (fourthText.textSize() != null) {
                        templateStyles.fourthTextSize = fourthText.textSize();
                    }
                }
                // On this path only templateView is stored on the instance; nativeAdView is left
                // as it was.
                templateView.setStyles(templateStyles);
                adInstance.templateView = templateView;
                templateView.setNativeAd(nativeAd);
            } else {
                // templateKind 0 selects the medium layout; any other value falls to the small
                // layout.
                int templateKind = ((NativeAdFactory) adInstance.adFactory).templateKind;
                hq icon = nativeAd.c;
                Context context = ((NativeAdFactory) adInstance.adFactory).context;
                NativeAdView nativeAdView;
                switch (templateKind) {
                    case 0:
                        nativeAdView = (NativeAdView) LayoutInflater.from(context).inflate(R.layout.medium_template, null);
                        ((TextView) nativeAdView.findViewById(R.id.native_ad_attribution_small)).setVisibility(View.VISIBLE);
                        nativeAdView.setIconView(nativeAdView.findViewById(R.id.native_ad_icon));
                        // The icon image comes from icon.b; a null icon is hidden with GONE, so it
                        // takes no space.
                        if (icon != null) {
                            ((ImageView) nativeAdView.getIconView()).setImageDrawable(icon.b);
                            nativeAdView.getIconView().setVisibility(View.VISIBLE);
                        } else {
                            nativeAdView.getIconView().setVisibility(View.GONE);
                        }
                        MediaView mediaView = (MediaView) nativeAdView.findViewById(R.id.native_ad_media);
                        // Media is hidden when f() is null or when content.isHidden() returns true. If
                        // that call throws, hideMedia has already been set to false, so the media
                        // view is shown.
                        boolean hideMedia = true;
                        if (nativeAd.f() != null) {
                            MediaContentHolder mediaContent = nativeAd.f();
                            hideMedia = false;
                            try {
                                hideMedia = mediaContent.content.isHidden();
                            } catch (RemoteException e) {
                                cv.e("", e);
                            }
                        }
                        if (hideMedia) {
                            mediaView.setVisibility(View.GONE);
                        } else {
                            // The same MediaContentHolder from f() is attached, and the MediaView
                            // is registered with the ad view only when it is shown.
                            mediaView.setMediaContent(nativeAd.f());
                            mediaView.setVisibility(View.VISIBLE);
                            nativeAdView.setMediaView(mediaView);
                        }
                        // A missing call-to-action, body or rating is hidden with INVISIBLE, which
                        // keeps its space in the layout, while a missing advertiser uses GONE.
                        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.native_ad_button));
                        if (nativeAd.c() != null) {
                            ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.c());
                            nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
                        } else {
                            nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
                        }
                        // The headline is set from d() with no null check, unlike the other text
                        // assets.
                        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.native_ad_headline));
                        ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.d());
                        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.native_ad_body));
                        if (nativeAd.b() != null) {
                            ((TextView) nativeAdView.getBodyView()).setText(nativeAd.b());
                            nativeAdView.getBodyView().setVisibility(View.VISIBLE);
                        } else {
                            nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
                        }
                        nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.native_ad_advertiser));
                        if (nativeAd.a() != null) {
                            ((TextView) nativeAdView.getAdvertiserView()).setText(nativeAd.a());
                            nativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
                        } else {
                            nativeAdView.getAdvertiserView().setVisibility(View.GONE);
                        }
                        nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.native_ad_rating));
                        if (nativeAd.e() != null) {
                            ((RatingBar) nativeAdView.getStarRatingView()).setRating(nativeAd.e().floatValue());
                            nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
                        } else {
                            nativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
                        }
                        // setNativeAd comes last, after every asset view has been registered and
                        // filled.
                        nativeAdView.setNativeAd(nativeAd);
                        break;
                    default:
                        // The small layout binds no media view. A present icon or call-to-action
                        // gets its content but no visibility change, so it keeps whatever
                        // visibility the layout gives it; body, advertiser and rating are handled
                        // as in the medium case.
                        nativeAdView = (NativeAdView) LayoutInflater.from(context).inflate(R.layout.small_template, null);
                        ((TextView) nativeAdView.findViewById(R.id.native_ad_attribution_small)).setVisibility(View.VISIBLE);
                        nativeAdView.setIconView(nativeAdView.findViewById(R.id.native_ad_icon));
                        if (icon == null) {
                            nativeAdView.getIconView().setVisibility(View.GONE);
                        } else {
                            ((ImageView) nativeAdView.getIconView()).setImageDrawable(icon.b);
                        }
                        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.native_ad_button));
                        if (nativeAd.c() == null) {
                            nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
                        } else {
                            ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.c());
                        }
                        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.native_ad_headline));
                        ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.d());
                        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.native_ad_body));
                        if (nativeAd.b() == null) {
                            nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
                        } else {
                            ((TextView) nativeAdView.getBodyView()).setText(nativeAd.b());
                            nativeAdView.getBodyView().setVisibility(View.VISIBLE);
                        }
                        nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.native_ad_advertiser));
                        if (nativeAd.a() == null) {
                            nativeAdView.getAdvertiserView().setVisibility(View.GONE);
                        } else {
                            ((TextView) nativeAdView.getAdvertiserView()).setText(nativeAd.a());
                            nativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
                        }
                        nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.native_ad_rating));
                        if (nativeAd.e() == null) {
                            nativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
                        } else {
                            ((RatingBar) nativeAdView.getStarRatingView()).setRating(nativeAd.e().floatValue());
                            nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
                        }
                        nativeAdView.setNativeAd(nativeAd);
                        break;
                }
                // Only the factory path stores nativeAdView; templateView is not set here.
                adInstance.nativeAdView = nativeAdView;
            }
            // Both layout paths continue here; the paid-event callback is built from the manager,
            // the code 15 and the instance.
            AdEventManager manager = adInstance.manager;
            EventCallback paidCallback = new EventCallback(manager, 15, adInstance);
            try {
                // A RemoteException from registering the listener is caught, and the method still
                // goes on to report the load.
                adDelegate.u3(new PaidEventListenerAdapter(paidCallback));
            } catch (RemoteException e) {
                cv.e("Failed to setOnPaidEventListener", e);
            }
            try {
                // If j() throws, responseDetails is null, so the responseInfo passed to onAdLoaded
                // is null too, and onAdLoaded has to accept a null info.
                responseDetails = adDelegate.j();
            } catch (RemoteException e) {
                cv.e("", e);
                responseDetails = null;
            }
            if (responseDetails != null) {
                responseInfo = new AdResponseInfo(responseDetails);
            } else {
                responseInfo = null;
            }
            // Reported with the instance's adId, whichever layout path ran.
            manager.onAdLoaded(adInstance.adId, responseInfo);
        }
    }

    /**
     * Kind 0 shows its tag in angle brackets, so a tag "banner" gives "<banner>"; kind 1 falls
     * back to Object.toString.
     */
    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return "<" + ((String) this.target) + ">";
            default:
                return super.toString();
        }
    }
}
