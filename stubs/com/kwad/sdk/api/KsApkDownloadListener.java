// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which no registry serves: the types that the
// com/adapter/ks plug-in uses.
package com.kwad.sdk.api;

public interface KsApkDownloadListener extends KsAppDownloadListener {
    void onPaused(int progress);
}
