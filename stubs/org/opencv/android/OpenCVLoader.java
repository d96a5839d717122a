// Stand-in for OpenCV's Android loader (its SDK's natives are Android-only): loads the Linux natives that
// org.openpnp:opencv ships with its Java API.
package org.opencv.android;

public class OpenCVLoader {
    private static boolean loaded;

    public static synchronized boolean initDebug() {
        if (!loaded) {
            try {
                nu.pattern.OpenCV.loadLocally();
                loaded = true;
            } catch (RuntimeException | LinkageError e) {
                return false;
            }
        }
        return true;
    }
}
