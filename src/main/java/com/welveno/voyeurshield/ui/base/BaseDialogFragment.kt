/*
 * Base dialog fragment that inflates a view binding, then sizes and places its window.
 * onCreateView stores the binding from createBinding. onViewCreated calls initViews and sets the
 * window animation and a show listener. onStart, once the window exists, applies width, height,
 * dim amount, a transparent background and gravity from overridable getters. On dismissal it hides
 * the activity's soft keyboard, then runs the subclass's dismiss action. Both show and dismiss
 * allow state loss, so they can run after the host has saved its state.
 */
package com.welveno.voyeurshield.ui.base

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.IBinder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.welveno.voyeurshield.extensions.adjustToScreen
import com.tcyn.voyeurshield.R

/**
 * DialogFragment基类
 *
 */
abstract class BaseDialogFragment<T: ViewBinding>: DialogFragment() {
    companion object {
        fun showFragment(fragment: BaseDialogFragment<*>, fragmentManager: FragmentManager) {
            // The tag joins the class name with the hash code, so instances of one dialog class
            // usually get different tags.
            fragment.show(fragmentManager, fragment.javaClass.simpleName + fragment.hashCode())
        }
        const val defaultCode = 0
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null while initViews runs.
     */
    protected var binding: T? = null

    open fun getEnterAnimation(): Int = R.style.DialogEnterDefault

    open fun getExitAnimation(): Int = R.style.DialogExitDefault

    open fun getGravity(): Int = Gravity.CENTER

    /**
     * The defaults that dialogs hand back from their overrides: centred, as high as their content,
     * with the default window animations.
     */
    protected val defaultGravity = Gravity.CENTER
    protected val defaultHeight = WindowManager.LayoutParams.WRAP_CONTENT
    protected val defaultAnimationStyle = R.style.DialogEnterDefault

    open fun getDialogHeight(): Int = defaultHeight

    /**
     * Defaults to the enter style. It is applied to the window in onViewCreated.
     */
    open fun getAnimationStyle(): Int = getEnterAnimation()

    /**
     * Dialog背景透明度
     * 取值0～1,1表示完全不透明
     */
    protected open fun getDimAmount(): Float = 0.5f

    open fun getOnShowAction(): () -> Unit = {}

    open fun getOnDismissAction(): () -> Unit = {}

    abstract fun createBinding(inflater: LayoutInflater): T

    abstract fun initViews()

    // Dialog根据宽度自适应屏幕，设置高度为WRAP_CONTENT
    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog is created. Width comes from getDialogWidth and
        // height from getDialogHeight.
        val window = dialog?.window
        if (window != null) {
            val layoutParams = window.attributes
            window.context.adjustToScreen()
            // MATCH_PARENT by default, so the dialog spans the screen width unless getDialogWidth
            // is overridden.
            layoutParams.width = getDialogWidth()
            window.context.adjustToScreen()
            layoutParams.height = getDialogHeight()
            // The attributes are assigned back so the window applies the new width and height.
            window.attributes = layoutParams
            //设置弹窗背景颜色透明度
            window.setDimAmount(getDimAmount())
            //取消默认背景
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // 弹窗在屏幕上的位置
            window.setGravity(getGravity())
        }
    }

    /**
     * Final, so every subclass's root comes from createBinding and binding is set before
     * onViewCreated.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val newBinding = createBinding(inflater)
        binding = newBinding
        return newBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        val window = dialog?.window
        window?.setWindowAnimations(getAnimationStyle())
        // The listener runs getOnShowAction first, then posts a WindowAnimationRunnable on this
        // view.
        dialog?.setOnShowListener(DialogShowListener(this, view))
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // requireActivity throws if the fragment is no longer attached when the dismissal arrives.
        val ctx = requireActivity()
        val imm = ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is hidden only while the input method is active and the activity's decor
        // view has a window token.
        if (imm.isActive) {
            val windowToken: IBinder? = ctx.window.decorView.windowToken
            if (windowToken != null) {
                imm.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
        // Runs after the keyboard step; the default action does nothing.
        getOnDismissAction().invoke()
    }

    override fun dismiss() {
        // Every dismiss goes through dismissAllowingStateLoss, so closing after
        // onSaveInstanceState does not throw.
        dismissAllowingStateLoss()
    }
    open fun getDialogWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment holds no reference to the destroyed view tree.
        binding = null
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // The private flags DialogFragment.show would set are written by reflection, so the
            // fragment counts as shown. If a field is missing, the error is printed and the add
            // still commits.
            val mDismissField = DialogFragment::class.java.getDeclaredField("mDismissed")
            mDismissField.isAccessible = true
            mDismissField.set(this, false)
            val mShownByMeField = DialogFragment::class.java.getDeclaredField("mShownByMe")
            mShownByMeField.isAccessible = true
            mShownByMeField.set(this, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }
}
