// Stand-in for QMUI's arch module (com.qmuiteam:arch), which no registry serves: the type that tells whether a scheme's parameters match one of its handlers.
package com.qmuiteam.qmui.arch.scheme;

public interface QMUISchemeMatcher {
}
