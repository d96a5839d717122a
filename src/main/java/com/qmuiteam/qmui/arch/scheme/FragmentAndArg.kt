/*
 * Declares an empty internal class with no members or behavior.
 */
package com.qmuiteam.qmui.arch.scheme

internal class FragmentAndArg
