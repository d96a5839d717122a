// Stand-in for QMUI's arch module (com.qmuiteam:arch), which no registry serves: the type that converts a
// scheme's parameter text into a value of type T.
package com.qmuiteam.qmui.arch.scheme;

public interface QMUISchemeValueConverter<T> {
}
