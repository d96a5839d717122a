/*
 * Holds the options ShowToastLambda reads to build a toast. showToast copies the default and
 * changes the var fields for each call.
 */
package com.welveno.voyeurshield.utils.toast

data class ToastConfig(
    var viewLayoutId : Int,
    val textViewId : Int,
    val icon: Int,
    val iconViewId : Int,
    val duration : Int,
    var gravity : Int,
    val autoCancel : Boolean,
    val xOffset : Int,
    var yOffset : Int,
    var fullScreen : Boolean,
    var isShowIcon:Boolean,
    val fullScreenMargin : Int,
)
