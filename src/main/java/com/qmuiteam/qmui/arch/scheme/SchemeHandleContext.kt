/*
 * Declares an empty public class that carries no state or behavior.
 */
package com.qmuiteam.qmui.arch.scheme

class SchemeHandleContext
