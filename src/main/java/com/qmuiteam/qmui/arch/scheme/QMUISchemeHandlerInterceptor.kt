/*
 * Declares an empty public interface with no members to implement.
 */
package com.qmuiteam.qmui.arch.scheme

interface QMUISchemeHandlerInterceptor
