/*
 * Wraps a KsNativeAd as a MediationNativeAd, and the mediation layer drives it through call(type,
 * valueSet, returnType). That method dispatches integer types to view binding, video size, URL and
 * duration lookups, destroy, bid win and loss reporting, cover-image data and the bundled logo.
 * The public fields are assigned by code outside this class after construction and must be set
 * before call is used. When customVideo is true, KS reads go through AsyncExecutor tasks, each
 * awaited for at most 500 ms, and binding is queued without waiting; otherwise everything runs on
 * the caller's thread. The destroy branch nulls ksNativeAd, so every path checks it for null.
 */
package com.adapter.ks.mediation.custom.nativead;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.adapter.ks.R;
import com.bytedance.sdk.openadsdk.mediation.MediationApiLog;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationAdLoaderImpl;
import com.bytedance.sdk.openadsdk.mediation.bridge.native_ad.MediationNativeAd;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationValueUtil;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsApkDownloadListener;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.model.AdExposureFailedReason;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class KsMediationNativeAd extends MediationNativeAd {

    /**
     * KS广告Item
     */
    public KsNativeAd ksNativeAd;
    /**
     * 广告交互类型
     * 广告点击/广告展示
     */
    public KsNativeAd.AdInteractionListener interactionListener;
    /**
     * APK 下载回调
     */
    public KsApkDownloadListener apkDownloadListener;
    /**
     * 广告位配置
     */
    public MediationAdSlotValueSet slotValueSet;
    /**
     * 视频播放
     */
    public KsNativeAd.VideoPlayListener videoPlayListener;
    /**
     * 为 true 时经由 AsyncExecutor 处理调用
     */
    public boolean customVideo;
    /**
     * 上下文
     */
    public Context context;

    /**
     * 创建视频视图，声音开关取自广告位的静音设置
     */
    public final View createVideoView(Context context) {
        // If there is no context or the ad has been destroyed, no view is built.
        if (context == null || ksNativeAd == null) {
            return null;
        }

        // slotValueSet must be non-null here. Sound is the inverse of the slot's mute flag:
        // isMuted() true gives videoSoundEnable(false).
        KsAdVideoPlayConfig videoPlayConfig = new KsAdVideoPlayConfig.Builder().videoSoundEnable(!slotValueSet.isMuted()).build();
        return ksNativeAd.getVideoView(context, videoPlayConfig);
    }


    /**
     * Only the loader and bridge go to the superclass; no field is set here.
     */
    public KsMediationNativeAd(MediationAdLoaderImpl adLoader, Bridge ksNativeAd) {
        super(adLoader, ksNativeAd);

    }

    @Override
    public final ValueSet values() {
        // Always returns null.
        return null;
    }

    @Override
    public final Object call(int type, ValueSet valueSet, Class returnType) {
        // customVideo is read once, so every branch of a single call uses the same threading mode.
        boolean bCustomVideo = this.customVideo;
        // Binding takes the activity, container, click views, creative views and listener bridge
        // from the valueSet under fixed keys.
        if (type == 8159) {
            Activity activity = valueSet.objectValue(20033, Activity.class);
            ViewGroup viewGroup = valueSet.objectValue(8067, ViewGroup.class);
            List<View> clickViews = valueSet.objectValue(8068, List.class);
            List<View> creativeViews = valueSet.objectValue(8069, List.class);
            Bridge listener = valueSet.objectValue(8071, Bridge.class);
            if (bCustomVideo) {
                // The binding is queued and call does not wait for it; control falls through to
                // the default return at the end.
                AsyncExecutor.execute(new BindViewTask(this, activity, viewGroup, clickViews, creativeViews, listener));
            } else {
                MediationViewBinder viewBinder = BidInfoHelper.getViewBinder(listener);
                bindNativeView(activity, viewGroup, clickViews, creativeViews, viewBinder);
            }
        } else if (type == 8161) {
            int videoWidth = 0;
            if (bCustomVideo) {
                // The wait is capped at 500 ms. If the task has not finished by then, the
                // TimeoutException is caught and the width stays 0.
                Future<Integer> future = AsyncExecutor.submit(new VideoWidthTask(this));
                try {
                    Integer width = future.get(500, TimeUnit.MILLISECONDS);
                    if (width != null) {
                        videoWidth = width;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (ksNativeAd != null) {
                videoWidth = ksNativeAd.getVideoWidth();
            }
            return videoWidth;
        } else if (type == 8162) {
            int videoHeight = 0;
            if (bCustomVideo) {
                Future<Integer> future = AsyncExecutor.submit(new VideoHeightTask(this));
                try {
                    // Same bounded wait as for width. A timeout, failure or null result leaves the
                    // height at 0.
                    Integer height = future.get(500, TimeUnit.MILLISECONDS);
                    if (height != null) {
                        videoHeight = height;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (ksNativeAd != null) {
                videoHeight = ksNativeAd.getVideoHeight();
            }
            return videoHeight;
        } else if (type == 8163) {
            String videoUrl = "";
            if (bCustomVideo) {
                Future<String> future = AsyncExecutor.submit(new VideoUrlTask(this));
                try {
                    // On timeout the URL stays ""; a null result is turned into "" by the return
                    // below.
                    videoUrl = future.get(500, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (isUseCustomVideo() && ksNativeAd != null) {
                videoUrl = ksNativeAd.getVideoUrl();
            }

            return videoUrl == null ? "" : videoUrl;
        } else if (type == 8164) {
            return isUseCustomVideo() ? new CustomVideoAdapter(this) : null;
        } else if (type == 8320) {
            // A holder is returned only for a live custom-video ad. Otherwise control falls
            // through to the default return.
            if (isUseCustomVideo() && ksNativeAd != null) {
                NativeAdHolder data = new NativeAdHolder();
                data.ksNativeAd = ksNativeAd;
                return data;
            }
        } else if (type == 8109) {
            // 销毁
            if (ksNativeAd != null) {
                // The video listener is cleared before the reference is dropped. Afterwards type
                // 8120 reports true, and the other branches see null.
                ksNativeAd.setVideoPlayListener(null);
                ksNativeAd = null;
            }
        } else if (type == 8120) {
            return ksNativeAd == null;
        } else if (type == 8147) {
            String result = null;
            if (bCustomVideo) {
                // On timeout or any Throwable the result stays null, the same as getLlsid gives
                // when no llsid is found.
                Future<String> future = AsyncExecutor.submit(new LlsidTask(this));
                try {
                    result = future.get(500, TimeUnit.MILLISECONDS);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            } else {
                result = getLlsid();
            }
            return result;
        } else if (type == 8142) {
            // Win reporting happens only if BidInfoHelper allows it for this ad. The price map
            // under key 8006 supplies both this bid's ecpm and the losing ecpm, which are passed
            // to setBidEcpm.
            if (BidInfoHelper.shouldReportWin(ksNativeAd)) {
                Map<String, Object> map = valueSet.objectValue(8006, Map.class);
                MediationApiLog.i("-------ks_bid_win --------- map = " + map);
                if (map != null) {

                    long bidEcpm = BidInfoHelper.getBidEcpm(map);
                    long loseBidEcpm = BidInfoHelper.getLoseBidEcpm(map);
                    MediationApiLog.i("-------ks_bid_win --------- bidEcpm = " + bidEcpm + " loseBidEcpm = " + loseBidEcpm);
                    if (ksNativeAd != null) {
                        ksNativeAd.setBidEcpm(bidEcpm, loseBidEcpm);
                    }
                }
            }
        } else if (type == 8144) {
            // Loss reporting is likewise gated by BidInfoHelper. The failure code, the winner's
            // ecpm, adn type and adn name read from the map are packed into an
            // AdExposureFailedReason for reportAdExposureFailed.
            if (BidInfoHelper.shouldReportLoss(ksNativeAd)) {

                Map<String, Object> map = valueSet.objectValue(8006, Map.class);
                MediationApiLog.i("-------ks_bid_lose --------- map = " + map);

                if (map != null) {
                    int failureCode = BidInfoHelper.getFailureCode(map);
                    int bidEcpm = BidInfoHelper.getWinEcpm(map);
                    int adnType = BidInfoHelper.getAdnType(map);
                    String adnName = BidInfoHelper.getAdnName(map);

                    MediationApiLog.i("-------ks_bid_lose --------- bidEcpm = " + bidEcpm + " failureCode = " + failureCode);
                    if (ksNativeAd != null) {
                        AdExposureFailedReason adExposureFailedReason = new AdExposureFailedReason();
                        adExposureFailedReason.setWinEcpm(bidEcpm);
                        adExposureFailedReason.setAdnType(adnType);
                        adExposureFailedReason.setAdnName(adnName);
                        ksNativeAd.reportAdExposureFailed(failureCode,adExposureFailedReason);
                    }
                }
            }
        } else if (type == 6164) {
            // The video view is built from the context field, not from anything in the valueSet.
            if (context != null) {
                return createVideoView(context);

            }
            return null;
        } else if (type == 8268) {
            if (ksNativeAd != null) {
                // The KS duration is widened to double before it is returned.
                return (double) ksNativeAd.getVideoDuration();
            }
        } else if (type == 8269) {
            if (ksNativeAd != null) {
                KsImage videoCoverImage = ksNativeAd.getVideoCoverImage();
                if (videoCoverImage != null) {
                    // The cover image is returned as a map keyed video_img_url, video_img_width,
                    // video_img_height and video_img_valid. With no ad or no cover image, control
                    // falls through to the default return.
                    Map<String, Object> map = new HashMap<>();
                    map.put("video_img_url", videoCoverImage.getImageUrl());
                    map.put("video_img_width", videoCoverImage.getWidth());
                    map.put("video_img_height", videoCoverImage.getHeight());
                    map.put("video_img_valid", videoCoverImage.isValid());
                    return map;
                }
            }
        } else if (type == 8267) {
            if (context != null) {
                // Decodes the bundled KS logo drawable, which needs the context field to be set.
                return BitmapFactory.decodeResource(context.getResources(), R.drawable.tt_ks_logo);
            }
        }

        // Unknown types, and branches that finish without returning, get the value
        // MediationValueUtil.checkClassType derives from the requested returnType.
        return MediationValueUtil.checkClassType(returnType);
    }

    /**
     * Registers the container and click views with the KS ad using interactionListener, shows the
     * ad-source logo in the binder's logo layout, and, unless the app plays custom video itself,
     * puts the SDK video view into the binder's media container.
     */
    public final void bindNativeView(Activity activity, ViewGroup viewGroup, List<View> clickViews, List<View> creativeViews, MediationViewBinder viewBinder) {

        if (clickViews != null && creativeViews != null) {
            // Creative views are appended to the caller's clickViews list in place, so both sets
            // are registered as clickable.
            clickViews.addAll(creativeViews);
        }
        Context context = activity;

        // If there is no activity, the container's context is used instead, so viewGroup must be
        // non-null.
        if (activity == null) {
            context = viewGroup.getContext();
        }

        if (ksNativeAd != null) {
            ksNativeAd.registerViewForInteraction(viewGroup, clickViews, interactionListener);
        }

        // Logo and video placement both sit inside this check. Without a binder, or without a KS
        // logo URL for argument 1, no video view is added either.
        if (viewBinder != null && ksNativeAd != null && ksNativeAd.getAdSourceLogoUrl(1) != null) {
            View logoLayout = viewGroup.findViewById(viewBinder.logoLayoutId);
            if (logoLayout != null) {
                logoLayout.setVisibility(View.VISIBLE);
                if (logoLayout instanceof ViewGroup) {
                    ViewGroup adLogoView = (ViewGroup) logoLayout;
                    // A ViewGroup layout is cleared and given a new, full-size ImageView for the
                    // logo; an ImageView layout is used directly.
                    adLogoView.removeAllViews();
                    ImageView adLogoImage = new ImageView(context);
                    new LogoImageLoadTask(adLogoImage).execute(ksNativeAd.getAdSourceLogoUrl(1));
                    adLogoImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    adLogoView.addView(adLogoImage, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                } else if (logoLayout instanceof ImageView) {
                    ImageView adLogoImage = (ImageView) logoLayout;
                    new LogoImageLoadTask(adLogoImage).execute(ksNativeAd.getAdSourceLogoUrl(1));
                    adLogoImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                }
            }

            // When the app plays a non-empty custom video URL itself, no SDK video view is
            // inserted.
            if (this.isUseCustomVideo() && ksNativeAd != null && !TextUtils.isEmpty(ksNativeAd.getVideoUrl())) {
                return;
            }

            // mediaViewId must refer to a FrameLayout, or the assignment's cast throws
            // ClassCastException.
            FrameLayout videoContainer = viewGroup.findViewById(viewBinder.mediaViewId);
            if (ksNativeAd != null && videoContainer != null) {

                View videoView = createVideoView(context);
                if (videoView != null) {
                    // The video view is detached from any previous parent first, because Android
                    // rejects adding a view that already has a parent.
                    removeSelfFromParent(videoView);
                    videoContainer.removeAllViews();
                    videoContainer.addView(videoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }
            }
        }

    }

    /**
     * Reads the "llsid" entry from the ad's media extra info as a string. Any Throwable, such as a
     * null info map, is swallowed, and the result is then null.
     */
    public final String getLlsid() {
        try {
            if (ksNativeAd != null) {
                Object llsid = ksNativeAd.getMediaExtraInfo().get("llsid");
                if (llsid != null) {
                    return llsid.toString();
                }
            }
        } catch (Throwable ignored) {
        }
        return null;
    }

}
