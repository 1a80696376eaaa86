/*
 * Inflates one of three native-ad layouts, chosen by which public creator is called, and binds a
 * NativeAd to it through the shared inflateNativeView. That helper registers the title, media,
 * source and call-to-action views with the NativeView, fills them from the ad, and attaches the ad
 * last. Each layout's root must be a NativeView. It must hold ad_title and ad_source as TextViews,
 * ad_media as a MediaView and ad_call_to_action as a Button, or the casts throw
 * ClassCastException.
 */
package com.unity3d.player;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.huawei.hms.ads.nativead.MediaView;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeView;

/**
 * Builds the view of a native ad for its creative type. Each layout holds the close_btn that the
 * activity wires.
 */
public class NativeViewFactory {
    public static View createAppDownloadButtonAdView(NativeAd nativeAd, ViewGroup viewGroup) {
        return inflateNativeView(R.layout.native_app_download_button, nativeAd, viewGroup);
    }

    public static View createSmallImageAdView(NativeAd nativeAd, ViewGroup viewGroup) {
        return inflateNativeView(R.layout.native_small_image, nativeAd, viewGroup);
    }

    public static View createThreeImagesAdView(NativeAd nativeAd, ViewGroup viewGroup) {
        return inflateNativeView(R.layout.native_three_images, nativeAd, viewGroup);
    }

    private static View inflateNativeView(int layout, NativeAd nativeAd, ViewGroup viewGroup) {
        // The parent supplies only the layout params and the view is not attached (false), so the
        // caller adds it itself.
        NativeView nativeView = (NativeView) LayoutInflater.from(viewGroup.getContext()).inflate(layout, viewGroup, false);
        nativeView.setTitleView(nativeView.findViewById(R.id.ad_title));
        ((TextView) nativeView.getTitleView()).setText(nativeAd.getTitle());
        nativeView.setMediaView((MediaView) nativeView.findViewById(R.id.ad_media));
        nativeView.setAdSourceView(nativeView.findViewById(R.id.ad_source));
        nativeView.setCallToActionView(nativeView.findViewById(R.id.ad_call_to_action));
        nativeView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        if (nativeAd.getAdSource() != null) {
            ((TextView) nativeView.getAdSourceView()).setText(nativeAd.getAdSource());
        }
        // A null source or call to action leaves its view INVISIBLE rather than GONE, so the
        // layout keeps its space.
        nativeView.getAdSourceView().setVisibility(nativeAd.getAdSource() != null ? View.VISIBLE : View.INVISIBLE);
        if (nativeAd.getCallToAction() != null) {
            ((Button) nativeView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        nativeView.getCallToActionView().setVisibility(nativeAd.getCallToAction() != null ? View.VISIBLE : View.INVISIBLE);
        nativeView.setNativeAd(nativeAd);
        return nativeView;
    }
}
