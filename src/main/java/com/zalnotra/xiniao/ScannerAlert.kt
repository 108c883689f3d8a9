/*
 * A banner view that slides into place to show a success or error message with up to two optional
 * buttons, then hides again. Each alert first dismisses any alert already shown, then on a posted
 * pass fills in the layout and animates translationY to 0. The dismiss method hides the view and
 * pushes it down by its measured height. The animator, listener and alert type are set together by
 * alert and cleared together by dismiss, and the isShowing checks read that state. Auto-dismiss is
 * timed from the end of the slide-in.
 */
package com.zalnotra.xiniao

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewPropertyAnimator
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.zalnotra.zxing.client.android.R

class ScannerAlert(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
        FrameLayout(context, attrs, defStyleAttr) {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 1)


    private var animator: ViewPropertyAnimator? = null
    /**
     * Height from the last size change, used by dismiss as the off-screen translationY. It stays
     * -1 until the first layout.
     */
    private var viewHeight: Float = -1f

    /**
     * Null while no alert is shown, otherwise one of the ALERT_TYPE constants.
     */
    private var alertType: Int? = null

    /**
     * Looked up on every access, not cached, from the layout inflated in init.
     */
    private val root_view: View get() = findViewById<View>(R.id.root_view)!!
    private val tv_alert_title: TextView get() = findViewById<TextView>(R.id.tv_alert_title)!!
    private val tv_alert_message: TextView get() = findViewById<TextView>(R.id.tv_alert_message)!!
    private val btn_alert_positive: Button get() = findViewById<Button>(R.id.btn_alert_positive)!!
    private val btn_alert_negative: Button get() = findViewById<Button>(R.id.btn_alert_negative)!!

    /**
     * The current alert's listener. The delayed auto-dismiss compares against it by identity to
     * ignore a stale timer.
     */
    internal var activeAnimationListener: Animator.AnimatorListener? = null


    init {
        init(attrs)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewHeight = h.toFloat()
    }

    /**
     * This turns true only when the posted block starts the animation, not at the moment alert is
     * called.
     */
    fun isShowing(): Boolean = animator != null
    fun isShowingError(): Boolean = animator != null && alertType == ALERT_TYPE_ERROR
    fun isShowingCriticalError(): Boolean = animator != null && alertType == ALERT_TYPE_ERROR_CRITICAL

    fun alertSuccess(title: String, message: String, dismissTime: Long) {
        alert(title, message, background = R.drawable.xiniao_bg_alert_success, dismissTime = dismissTime)
    }

    /**
     * With autoDismiss false (the default), the alert is critical and stays until a button or
     * dismiss closes it. With true, it is a plain error hidden after dismissTime, 2000 ms by
     * default.
     */
    fun alertError(title: String, message: String, autoDismiss: Boolean = false, dismissTime: Long = ALERT_ERROR_AUTO_DISMISS_TIME.toLong()
                   , positiveText: String = "", onPositiveClicked: (() -> Unit)? = null
                   , negativeText: String = "", onNegativeClicked: (() -> Unit)? = null) {
        alert(title, message, R.drawable.xiniao_bg_alert_error, autoDismiss, dismissTime, positiveText
                , onPositiveClicked, negativeText, onNegativeClicked
                , type = if (autoDismiss) ALERT_TYPE_ERROR else ALERT_TYPE_ERROR_CRITICAL
        )
    }

    private fun alert(title: String, message: String, background: Int, autoDismiss: Boolean = true
                      , dismissTime: Long = ALERT_AUTO_DISMISS_TIME.toLong(), positiveText: String = ""
                      , onPositiveClicked: (() -> Unit)? = null
                      , negativeText: String = "", onNegativeClicked: (() -> Unit)? = null, type: Int = ALERT_TYPE_SUCCESS) {
        // Dismissing first clears the old listener, so the old alert's pending timer finds a
        // different active listener and does nothing.
        if (isShowing()) dismiss()
        post {
            root_view.setBackgroundResource(background)
            tv_alert_title.text = title
            // The message is parsed as HTML, so tags in it are rendered as styled text.
            tv_alert_message.text = HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_COMPACT)
            // An empty label hides the button. A click dismisses before calling back, so a
            // callback that shows a new alert is not undone by this dismiss.
            if (positiveText.isEmpty())
                btn_alert_positive.gone()
            else {
                btn_alert_positive.apply {
                    visible()
                    text = positiveText
                    setOnClickListener {
                        this@ScannerAlert.dismiss()
                        onPositiveClicked?.invoke()
                    }
                }
            }
            if (negativeText.isEmpty())
                btn_alert_negative.gone()
            else {
                btn_alert_negative.apply {
                    visible()
                    text = negativeText
                    setOnClickListener {
                        this@ScannerAlert.dismiss()
                        onNegativeClicked?.invoke()
                    }
                }
            }

            alertType = type
            // A fresh listener for each alert gives it an identity that the delayed check can
            // compare against.
            activeAnimationListener = object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    // Dismiss only if this alert is still the active one
                    postDelayed({
                        // Here this is the listener object, not the view. For example, an error
                        // alert with autoDismiss true and the default time hides 2000 ms after its
                        // slide-in ends.
                        if (autoDismiss && this == activeAnimationListener) dismiss()
                    }, dismissTime)
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {
                    // The view becomes visible only once the slide starts, since dismiss left it
                    // invisible.
                    visible()
                }

            }

            // Slides from the current translationY, which is viewHeight after a dismiss, up to the
            // laid-out position.
            animator = animate().translationY(0f).setListener(activeAnimationListener)
        }
    }

    /**
     * Resets at once with no animation. Detaching the listener keeps a running slide-in from
     * scheduling its auto-dismiss.
     */
    fun dismiss() {
        invisible()
        // Before the first layout viewHeight is -1, so the view sits 1 px above its place.
        translationY = viewHeight
        animator?.setListener(null)
        activeAnimationListener = null
        animator = null
        alertType = null
    }

    private fun init(attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.xiniao_scanner_alert, this, true)
    }

    companion object {
        private const val ALERT_AUTO_DISMISS_TIME = 300
        private const val ALERT_ERROR_AUTO_DISMISS_TIME = 2000

        private const val ALERT_TYPE_SUCCESS = 1
        private const val ALERT_TYPE_ERROR = 2
        private const val ALERT_TYPE_ERROR_CRITICAL = 3
    }

}
