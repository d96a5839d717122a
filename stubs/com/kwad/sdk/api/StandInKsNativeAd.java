// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which no registry serves: one native ad with a video,
// as the SDK would load it, for a host that plays the SDK's part. It keeps what the adapter hands it (the
// click views and their listener, the bid result) and forwards a click on a registered view.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.api.model.AdExposureFailedReason;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class StandInKsNativeAd implements KsNativeAd {
    public final int videoWidth;
    public final int videoHeight;
    public final String videoUrl;
    public List<View> clickViews = Collections.emptyList();
    public AdInteractionListener interactionListener;
    public VideoPlayListener videoPlayListener;
    public long bidEcpm = -1;
    public long loseBidEcpm = -1;
    public int failureCode = -1;
    public AdExposureFailedReason failedReason;

    public StandInKsNativeAd(int videoWidth, int videoHeight, String videoUrl) {
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.videoUrl = videoUrl;
    }

    /** A tap on view: the listener hears of it when view is one of the registered click views. */
    public void click(View view) {
        if (clickViews.contains(view) && interactionListener != null) {
            interactionListener.onAdClicked(view, this);
        }
    }

    /**
     * This is an empty view. The SDK's video view plays the ad, but this one plays nothing and
     * calls no VideoPlayListener.
     */
    @Override public View getVideoView(Context context, KsAdVideoPlayConfig config) { return new View(context); }
    @Override public int getVideoWidth() { return videoWidth; }
    @Override public int getVideoHeight() { return videoHeight; }
    @Override public String getVideoUrl() { return videoUrl; }
    @Override public int getVideoDuration() { return 15; }
    @Override public KsImage getVideoCoverImage() { return null; }
    @Override public String getAdSourceLogoUrl(int type) { return null; }
    @Override public Map<String, Object> getMediaExtraInfo() { return Collections.singletonMap("llsid", "1"); }
    @Override public void setVideoPlayListener(VideoPlayListener listener) { videoPlayListener = listener; }
    @Override public void setDownloadListener(KsAppDownloadListener listener) { }

    @Override
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener listener) {
        this.clickViews = clickViews;
        this.interactionListener = listener;
    }

    @Override
    public void setBidEcpm(long bidEcpm, long loseBidEcpm) {
        this.bidEcpm = bidEcpm;
        this.loseBidEcpm = loseBidEcpm;
    }

    @Override
    public void reportAdExposureFailed(int failureCode, AdExposureFailedReason reason) {
        this.failureCode = failureCode;
        this.failedReason = reason;
    }

    @Override public void reportAdVideoPlayStart() { }
    @Override public void reportAdVideoPlayEnd() { }
}
