// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which no registry serves: the types that the
// com/adapter/ks plug-in uses. A native ad, as the SDK hands it to the adapter.
package com.kwad.sdk.api;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.api.model.AdExposureFailedReason;

import java.util.List;
import java.util.Map;

public interface KsNativeAd {
    interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);

        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    interface VideoPlayListener {
        void onVideoPlayReady();

        void onVideoPlayStart();

        void onVideoPlayPause();

        void onVideoPlayResume();

        void onVideoPlayComplete();

        void onVideoPlayError(int what, int extra);
    }

    View getVideoView(Context context, KsAdVideoPlayConfig config);

    int getVideoWidth();

    int getVideoHeight();

    String getVideoUrl();

    int getVideoDuration();

    KsImage getVideoCoverImage();

    String getAdSourceLogoUrl(int type);

    Map<String, Object> getMediaExtraInfo();

    void setVideoPlayListener(VideoPlayListener listener);

    void setDownloadListener(KsAppDownloadListener listener);

    void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener listener);

    void setBidEcpm(long bidEcpm, long loseBidEcpm);

    void reportAdExposureFailed(int failureCode, AdExposureFailedReason reason);

    void reportAdVideoPlayStart();

    void reportAdVideoPlayEnd();
}
