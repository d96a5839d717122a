package com.adapter.ks.mediation.custom.nativead;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;
import com.kwad.sdk.api.KsNativeAd;

import java.util.Map;

/**
 * Reads what the mediation host hands the adapter: the view ids of the ad's layout, from the
 * listener's values, and the bidding result of a win or a loss, from its map.
 */
final class BidInfoHelper {
    /** The key of the listener's MediationViewBinder. */
    static final int VIEW_BINDER = 8070;
    /**
     * These are the keys of the bidding map that the host passes with a win or a loss.
     */
    static final String BID_ECPM = "bid_ecpm";
    static final String LOSE_BID_ECPM = "lose_bid_ecpm";
    static final String FAILURE_CODE = "failure_code";
    static final String WIN_ECPM = "win_ecpm";
    static final String ADN_TYPE = "adn_type";
    static final String ADN_NAME = "adn_name";

    private BidInfoHelper() {
    }

    static MediationViewBinder getViewBinder(Bridge listener) {
        // A null listener, or one without values, gives null here instead of throwing.
        ValueSet values = listener == null ? null : listener.values();
        return values == null ? null : values.objectValue(VIEW_BINDER, MediationViewBinder.class);
    }

    /** A win or loss is reported to an ad that is still there. */
    static boolean shouldReportWin(KsNativeAd ad) {
        return ad != null;
    }

    static boolean shouldReportLoss(KsNativeAd ad) {
        return ad != null;
    }

    static long getBidEcpm(Map<String, Object> map) {
        return number(map, BID_ECPM).longValue();
    }

    static long getLoseBidEcpm(Map<String, Object> map) {
        return number(map, LOSE_BID_ECPM).longValue();
    }

    static int getFailureCode(Map<String, Object> map) {
        return number(map, FAILURE_CODE).intValue();
    }

    /**
     * intValue truncates toward zero, so a Double of 12.7 under win_ecpm reads as 12.
     */
    static int getWinEcpm(Map<String, Object> map) {
        return number(map, WIN_ECPM).intValue();
    }

    static int getAdnType(Map<String, Object> map) {
        return number(map, ADN_TYPE).intValue();
    }

    static String getAdnName(Map<String, Object> map) {
        // A missing name gives "" and never null. Any other object gives its toString. The map
        // itself must not be null.
        Object name = map.get(ADN_NAME);
        return name == null ? "" : name.toString();
    }

    private static Number number(Map<String, Object> map, String key) {
        Object value = map.get(key);
        // A missing key, or a value that isn't a Number (such as the string "12"), reads as 0.
        // Every getter then returns 0 instead of throwing.
        return value instanceof Number ? (Number) value : 0;
    }
}
