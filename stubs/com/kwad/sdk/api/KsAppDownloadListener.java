// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which no registry serves: the types that the
// com/adapter/ks plug-in uses. The download of an ad's app.
package com.kwad.sdk.api;

public interface KsAppDownloadListener {
    void onIdle();

    void onDownloadStarted();

    void onProgressUpdate(int progress);

    void onDownloadFinished();

    void onDownloadFailed();

    void onInstalled();
}
