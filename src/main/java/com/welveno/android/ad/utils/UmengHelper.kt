/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.welveno.android.ad.utils

class UmengHelper
