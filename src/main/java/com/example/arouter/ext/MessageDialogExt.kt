/*
 * Shows confirm-style popups with XPopup from an activity or a fragment and keeps the latest one
 * in one file-level variable, so a later dismissMessage call from either receiver can close it.
 * Each show function builds the popup with a shadow background, no status or navigation bar and
 * fixed back-press and outside-touch rules, then shows it at once. The dismiss functions close
 * whichever popup was stored last and clear the reference.
 */
package com.example.arouter.ext

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.example.arouter.widget.CustomDialogView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

/**
 * Shared by every receiver, so opening a second dialog overwrites the reference and dismissMessage
 * then closes only the newest one; the older popup stays up. The popup holds the activity context
 * until dismissMessage clears the reference.
 */
private var mMessageDialog: BasePopupView? = null

/**
 * desc:弹出弹框（取消按钮文字为空时不显示取消按钮）
 */
fun AppCompatActivity.showMessage(
    message: String,
    title: String = "提示",
    positiveButtonText: String = "确定",
    negativeButtonText: String = "",
    positiveAction: () -> Unit = {},
    negativeAction: () -> Unit = {}
) {
    // When the activity is finishing nothing is shown and mMessageDialog keeps its previous value.
    if (!this.isFinishing) {
        // asConfirm takes the cancel text before the confirm text, and its last flag hides the
        // cancel button, so with the default empty negativeButtonText only the confirm button
        // appears.
        mMessageDialog= XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .hasStatusBar(false)
            .hasNavigationBar(false)
            .hasShadowBg(true)
            .asConfirm(
                title,
                message,
                negativeButtonText,
                positiveButtonText,
                { positiveAction() },
                { negativeAction() },
                negativeButtonText.isEmpty()
            ).apply {
                show()
            }

    }
}

fun Fragment.showMessage(
    message: String,
    title: String = "提示",
    positiveButtonText: String = "确定",
    negativeButtonText: String = "",
    positiveAction: () -> Unit = {},
    negativeAction: () -> Unit = {}
) {
    // Unlike the activity version, this checks only that the fragment is attached, not whether its
    // activity is finishing.
    if (activity != null) {
        mMessageDialog= XPopup.Builder(activity!!)
            .isDestroyOnDismiss(true)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .hasStatusBar(false)
            .hasNavigationBar(false)
            .hasShadowBg(true)
            .asConfirm(
                title,
                message,
                negativeButtonText,
                positiveButtonText,
                { positiveAction() },
                { negativeAction() },
                negativeButtonText.isEmpty()
            ).apply {
                show()
            }
    }
}

/**
 * desc:弹出自定义弹框
 */
fun Fragment.showCustomMessage(
    message: String,
    title: String = "提示",
    positiveButtonText: String = "确定",
    isNegativeVisible: Boolean = true,
    positiveAction: () -> Unit = {},
    negativeAction: () -> Unit = {}
) {
        // Back press and outside touch close the dialog only when the cancel button is visible, so
        // a confirm-only dialog closes just through its own button or dismissMessage.
        activity?.let {
            mMessageDialog= XPopup.Builder(activity)
                .isDestroyOnDismiss(true)
                .dismissOnBackPressed(isNegativeVisible)
                .dismissOnTouchOutside(isNegativeVisible)
                .hasStatusBar(false)
                .hasNavigationBar(false)
                .hasShadowBg(true)
                .asCustom(CustomDialogView(
                    it,
                    title,
                    message,
                    positiveButtonText,
                    isNegativeVisible
                ).setClickListener(object : CustomDialogView.ClickListener {
                    override fun confirmResult() {
                        positiveAction()
                    }

                    override fun cancelResult() {
                        negativeAction()
                    }
                })).apply {
                    show()
                }
        }
}


/**
 * Does nothing when no popup is stored, and a second call in a row is a no-op.
 */
fun Activity.dismissMessage(){
    mMessageDialog?.dismiss()
    mMessageDialog = null
}

/**
 * Because the variable is shared, a fragment can close a dialog that an activity opened, and the
 * reverse.
 */
fun Fragment.dismissMessage(){
    mMessageDialog?.dismiss()
    mMessageDialog = null
}
