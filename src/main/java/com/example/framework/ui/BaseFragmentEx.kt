/*
 * Base fragment that wires each screen into shared services. On create it injects ARouter
 * arguments, and classes annotated with BindEventBus register with EventBus, whose messages reach
 * the onHandMessage and onHandStickyMessage hooks. Lifecycle callbacks are forwarded to an
 * immersion-bar proxy, which runs initImmersionBar when immersionBarEnabled() is true. start and
 * back presses are passed up to ancestor fragments, with mSuperBackPressedSupport choosing how the
 * back stacks are handled.
 */
package com.example.framework.ui

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.CallSuper

import com.alibaba.android.arouter.launcher.ARouter
import com.example.framework.R
import com.example.framework.annotation.BindEventBus
import com.example.framework.event.MessageWrap
import com.example.framework.utils.HorizontalRightToLeftAnimator
import com.example.framework.utils.LogUtils
import com.example.framework.utils.pageAdapter.BallFragment
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.components.SimpleImmersionOwner
import com.gyf.immersionbar.components.SimpleImmersionProxy

import me.yokeyword.fragmentation.ISupportFragment
import me.yokeyword.fragmentation.anim.FragmentAnimator

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseFragmentEx : BaseFragment(), SimpleImmersionOwner,
    BallFragment {

    abstract fun getLayoutId(): Any

    protected var mViewCreated: Boolean = false

    /**
     * Kept across onCreateView calls so a recreated view can reuse the same root.
     */
    protected var rootView: View? = null

    /**
     * 沉浸式状态栏代理
     */
    protected val mSimpleImmersionProxy = SimpleImmersionProxy(this)

    /**
     * 是否启用沉浸状态栏
     */
    protected var immersionBarEnabled = true
        /**
         * Setter renamed for the JVM because setImmersionBarEnabled is declared explicitly below;
         * the same holds for setMSuperBackPressedSupport.
         */
        @JvmName("immersionBarEnabledOf") set

    /**
     * 是否启用软键盘适配
     */
    protected var keyboardEnable = true

    /**
     * 状态栏字体颜色
     */
    protected var statusBarDarkFont = true

    /**
     * 是否处理 onBackPressedSupport
     */
    protected var mSuperBackPressedSupport = true
        @JvmName("mSuperBackPressedSupportOf") set

    fun refreshData() {

    }

    fun setSuperBackPressedSupport(mSuperBackPressedSupport: Boolean) {
        this.mSuperBackPressedSupport = mSuperBackPressedSupport
    }

    fun setMSuperBackPressedSupport(mSuperBackPressedSupport: Boolean) =
        setSuperBackPressedSupport(mSuperBackPressedSupport)

    fun setImmersionBarEnabled(immersionBarEnabled: Boolean) {
        this.immersionBarEnabled = immersionBarEnabled
    }
    
    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        // Fills the fragment's ARouter @Autowired fields from its arguments.
        ARouter.getInstance().inject(this)

        // Only annotated classes register; onDestroy checks the same annotation so register and
        // unregister stay paired.
        if (javaClass.isAnnotationPresent(BindEventBus::class.java))
            EventBus.getDefault().register(this)

        super.onCreate(savedInstanceState)

        // Sets the background of the host activity's whole window, not just this fragment's view.
        requireActivity().window.decorView.setBackgroundResource(R.color.bg_color_bg)
    }

    @CallSuper
    override fun onDestroy() {
        if (javaClass.isAnnotationPresent(BindEventBus::class.java))
            EventBus.getDefault().unregister(this)

        super.onDestroy()
        mSimpleImmersionProxy.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        if (rootView != null) {
            // A root that still has a parent is detached and reused; a cached root without a
            // parent falls through and a fresh one is built.
            if (rootView?.parent != null) {
                (rootView?.parent as ViewGroup).removeView(rootView)
                mViewCreated = true
                return rootView
            }
        }
        // getLayoutId may return a ready View or a layout resource id; any other type throws.
        val obj: Any = getLayoutId()

        if (obj is View) {
            rootView = obj
        } else if (obj is Int) {
            rootView = inflater.inflate(obj, container, false)
        } else {
            throw ClassCastException("type of setLayout() must be int or View!")
        }
        mViewCreated = true
        return rootView
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetMessage(msg: MessageWrap?) {
        LogUtils.d("onLoadFailed", "onGetMessage == " + msg?.message)
        onHandMessage(msg)
    }

    /**
     * @EventBus
     */
    @Subscribe(sticky = true)
    fun onGetStickyMessage(msg: MessageWrap?) {
        // Sticky subscription: on registration the last sticky MessageWrap is replayed to this
        // method.
        onHandStickyMessage(msg)
    }

    /**
     * @return 获取调度方的 fragment
     */
    open fun getSuperFragment(): BaseFragmentEx {
        // Climbs while the parent is a BaseFragmentEx and returns the outermost such fragment,
        // stopping at the first parent of another type.
        if (parentFragment is BaseFragmentEx) {
            return (parentFragment as BaseFragmentEx).getSuperFragment()
        }
        return this
    }

    /**
     * @return 获取调度方的 fragment
     */
    fun onGetSuperFragment(fragmentEx: BaseFragmentEx = this): BaseFragmentEx {
        // Unlike getSuperFragment, climbs until there is no parent at all, treating every ancestor
        // as a BaseFragmentEx.
        if (fragmentEx.parentFragment == null) {
            return fragmentEx
        }
        return onGetSuperFragment(fragmentEx.parentFragment as BaseFragmentEx)
    }

    protected open fun onHandStickyMessage(msg: MessageWrap?) {

    }

    protected open fun onHandMessage(msg: MessageWrap?) {
        LogUtils.d("onLoadFailed", "handMessage == " + msg?.message)
    }

    /**
     * 是否需要返回一个tag 标记
     * Return a TAG  for  Result
     */
    open fun onResultTag(): String {
        return ""
    }

    /**
     * navigate to toFragment
     *
     * @param toFragment BaseFragment
     */
    override fun start(toFragment: ISupportFragment?) {
        // For child B inside A, both of this type, B.start(C) becomes A.start(C), so C is pushed
        // at A's level rather than inside A.
        var parentFragment = parentFragment
        if (parentFragment is BaseFragmentEx) {
            parentFragment.start(toFragment)
        } else {
            super.start(toFragment)
        }
    }

    /**
     * True means the press was consumed. With the flag on and more than one child entry, only the
     * child stack is popped. Otherwise the press goes to a parent ISupportFragment, whose answer
     * is returned, or else to the activity's handler or pop().
     */
    override fun onBackPressedSupport(): Boolean {
        val childFragmentManager = childFragmentManager
        val fm = mActivity.supportFragmentManager
        val actCount = fm.backStackEntryCount
        val childFragCount = childFragmentManager.backStackEntryCount
        if (mSuperBackPressedSupport) {
            if (childFragCount > 1) {
                popChild()
            } else {
                if (actCount > 1) {//act 还有栈
                    val parentFragment = parentFragment
                    if (parentFragment is ISupportFragment) {
                        return parentFragment.onBackPressedSupport()
                    }
                    val mActivity = mActivity
                    if (mActivity is BaseActivityEx) {
                        mActivity.onBackPressedSupport()
                    } else {
                        pop()
                    }
                } else {
                    val parentFragment = parentFragment
                    if (parentFragment is ISupportFragment) {
                       return parentFragment.onBackPressedSupport()
                    }else{
                        val mActivity = mActivity
                        if (mActivity is BaseActivityEx) {
                            mActivity.onBackPressedSupport()
                        } else {
                            pop()
                        }
                    }
                    // Reached only when the activity stack has at most one entry and there is no
                    // ISupportFragment parent; the method then returns false, and later presses
                    // take the else branch below.
                    mSuperBackPressedSupport = false
                }
            }
            return mSuperBackPressedSupport
        } else {
            val parentFragment = parentFragment
            if (parentFragment is ISupportFragment) {
                return parentFragment.onBackPressedSupport()
            }
            val mActivity = mActivity
            if (mActivity is BaseActivityEx) {
                mActivity.onBackPressedSupport()
            } else {
                pop()
            }
            // With the flag off, the press is reported as consumed unless a parent fragment
            // answers.
            return true
        }
    }


    /**
     * The proxy needs this and the next three callbacks to know when the fragment becomes visible
     * and initImmersionBar should run.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        mSimpleImmersionProxy.setUserVisibleHint(isVisibleToUser)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mSimpleImmersionProxy.onActivityCreated(savedInstanceState)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        mSimpleImmersionProxy.onHiddenChanged(hidden)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mSimpleImmersionProxy.onConfigurationChanged(newConfig)
    }

    override fun initImmersionBar() {
        // Dark status-bar text by default and a white navigation bar; keyboardEnable lets the bar
        // library adjust the layout for the soft keyboard.
        ImmersionBar.with(this)
            .statusBarDarkFont(statusBarDarkFont)
            .navigationBarColor(android.R.color.white)
            .keyboardEnable(keyboardEnable)
            .init()
    }

    override fun immersionBarEnabled(): Boolean {
        return immersionBarEnabled
    }

    override fun onCreateFragmentAnimator(): FragmentAnimator {
        return HorizontalRightToLeftAnimator()
    }

    override fun pageItemId(): Long? {
        // The id follows hashCode(), which, unless a subclass overrides it, is tied to this
        // instance rather than to its content.
        return hashCode().toLong()
    }
}
