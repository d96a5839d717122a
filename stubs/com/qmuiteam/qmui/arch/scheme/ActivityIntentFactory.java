// Stand-in for QMUI's arch module (com.qmuiteam:arch), which no registry serves: the type that builds the intent that opens an activity for a scheme.
package com.qmuiteam.qmui.arch.scheme;

public interface ActivityIntentFactory {
}
