// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which no registry serves: the types that the
// com/adapter/ks plug-in uses. An image of an ad.
package com.kwad.sdk.api;

public interface KsImage {
    String getImageUrl();

    int getWidth();

    int getHeight();

    boolean isValid();
}
