// Part of the Fragmentation stand-in (me.yokeyword.fragmentation, not served here): what a
// SupportFragment does. It starts and pops fragments on the stack of the manager the fragment sits
// in, loads child roots into its child manager, hands results back to the fragment that asked for
// them, and tracks visibility: a fragment is visible while it is resumed, not hidden, its user
// visible hint is set and its parent (if any) is visible. The first time it becomes visible with a
// view, onLazyInitView runs; onSupportVisible / onSupportInvisible follow every change, and each
// change is handed down to the child fragments.
package me.yokeyword.fragmentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportFragmentDelegate {
    private final ISupportFragment support;
    private final Fragment fragment;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private Bundle savedInstanceState;
    private boolean resumed;
    private boolean visible;
    private boolean firstVisible = true;
    private boolean enterScheduled;
    private long enterAnimationDuration;

    private ISupportFragment resultRequester;
    private int requestCode;
    private int resultCode = ISupportFragment.RESULT_CANCELED;
    private Bundle resultData;

    public SupportFragmentDelegate(ISupportFragment support) {
        this.support = support;
        this.fragment = (Fragment) support;
    }

    // ---- lifecycle, called by SupportFragment ----

    void onCreate(Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
    }

    Animation onCreateAnimation(boolean enter, int nextAnim) {
        if (nextAnim == 0) return null;
        Animation animation = AnimationUtils.loadAnimation(fragment.requireContext(), nextAnim);
        if (enter && !enterScheduled) enterAnimationDuration = animation.computeDurationHint();
        return animation;
    }

    void onStart() {
        if (enterScheduled) return;
        enterScheduled = true;
        // Posted, so the transaction that added the fragment (and its enter animation) is set up first.
        handler.post(() -> handler.postDelayed(() -> {
            if (fragment.getView() != null) support.onEnterAnimationEnd(savedInstanceState);
        }, enterAnimationDuration));
    }

    void onResume() {
        resumed = true;
        refreshVisibility();
    }

    void onPause() {
        resumed = false;
        refreshVisibility();
    }

    void onDestroyView() {
        resumed = false;
        refreshVisibility();
        // A new view gets its own lazy initialisation.
        firstVisible = true;
    }

    void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (resultRequester != null && fragment.isRemoving()) {
            ISupportFragment requester = resultRequester;
            resultRequester = null;
            if (((Fragment) requester).isAdded()) {
                requester.onFragmentResult(requestCode, resultCode, resultData);
            }
        }
    }

    /** Recomputes the visibility and runs the callbacks of a change, down through the children. */
    void refreshVisibility() {
        boolean now = resumed && fragment.isAdded() && !fragment.isHidden()
                && fragment.getUserVisibleHint() && parentVisible();
        if (now != visible) {
            visible = now;
            if (now) {
                if (firstVisible) {
                    firstVisible = false;
                    support.onLazyInitView(savedInstanceState);
                }
                support.onSupportVisible();
            } else {
                support.onSupportInvisible();
            }
        }
        if (fragment.isAdded()) {
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                if (child instanceof ISupportFragment) {
                    ((ISupportFragment) child).getSupportDelegate().refreshVisibility();
                }
            }
        }
    }

    private boolean parentVisible() {
        Fragment parent = fragment.getParentFragment();
        if (parent instanceof ISupportFragment) return ((ISupportFragment) parent).isSupportVisible();
        return parent == null || (parent.isResumed() && !parent.isHidden());
    }

    public boolean isSupportVisible() {
        return visible;
    }

    // ---- navigation ----

    public ExtraTransaction extraTransaction() {
        return new ExtraTransaction(this);
    }

    public void start(ISupportFragment toFragment) {
        start(toFragment, ISupportFragment.STANDARD);
    }

    public void start(ISupportFragment toFragment, int launchMode) {
        start(toFragment, launchMode, null, true);
    }

    void start(ISupportFragment toFragment, int launchMode, FragmentAnimator animator, boolean hideSelf) {
        if (toFragment == null) return;
        FragmentManager fm = fragment.getParentFragmentManager();
        if (launchMode == ISupportFragment.SINGLETASK && FragmentStack.find(fm, toFragment.getClass()) != null) {
            FragmentStack.popTo(fm, toFragment.getClass(), false);
            return;
        }
        if (launchMode == ISupportFragment.SINGLETOP) {
            Fragment top = FragmentStack.top(fm);
            if (top != null && top.getClass() == toFragment.getClass()) return;
        }
        FragmentStack.add(fm, fragment.getId(), toFragment, hideSelf ? fragment : null,
                animator != null ? animator : toFragment.onCreateFragmentAnimator(), true);
    }

    public void startForResult(ISupportFragment toFragment, int requestCode) {
        if (toFragment == null) return;
        SupportFragmentDelegate target = toFragment.getSupportDelegate();
        target.resultRequester = support;
        target.requestCode = requestCode;
        start(toFragment);
    }

    public void startWithPop(ISupportFragment toFragment) {
        if (toFragment == null) return;
        FragmentManager fm = fragment.getParentFragmentManager();
        Fragment below = FragmentStack.below(fm, fragment);
        int containerId = fragment.getId();
        FragmentStack.pop(fm);
        FragmentStack.add(fm, containerId, toFragment, below, toFragment.onCreateFragmentAnimator(), true);
    }

    public void pop() {
        FragmentStack.pop(fragment.getParentFragmentManager());
    }

    public void popChild() {
        FragmentStack.pop(fragment.getChildFragmentManager());
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        FragmentStack.popTo(fragment.getParentFragmentManager(), targetFragmentClass, includeTargetFragment);
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        FragmentStack.add(fragment.getChildFragmentManager(), containerId, toFragment, null, null, true);
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        FragmentStack.addMultiple(fragment.getChildFragmentManager(), containerId, showPosition, toFragments);
    }

    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        Fragment show = (Fragment) showFragment;
        FragmentStack.showHide(show.getParentFragmentManager(), show, (Fragment) hideFragment);
    }

    /** Puts {@code toFragment} in place of the child fragment now on top of this fragment's children. */
    public void replaceFragment(ISupportFragment toFragment, boolean addToBackStack) {
        FragmentManager fm = fragment.getChildFragmentManager();
        Fragment top = FragmentStack.top(fm);
        if (top == null || top == toFragment) return;
        FragmentStack.replace(fm, top.getId(), toFragment, addToBackStack);
    }

    /** A fragment of exactly this class on this fragment's level of the stack, else among its children. */
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        T found = FragmentStack.find(fragment.getParentFragmentManager(), fragmentClass);
        if (found == null && fragment.isAdded()) {
            found = FragmentStack.find(fragment.getChildFragmentManager(), fragmentClass);
        }
        return found;
    }

    public ISupportFragment getTopFragment() {
        return (ISupportFragment) FragmentStack.top(fragment.getParentFragmentManager());
    }

    public ISupportFragment getTopChildFragment() {
        return (ISupportFragment) FragmentStack.top(fragment.getChildFragmentManager());
    }

    public void setFragmentResult(int resultCode, Bundle bundle) {
        this.resultCode = resultCode;
        this.resultData = bundle;
    }

    public void hideSoftInput() {
        Activity activity = fragment.getActivity();
        if (activity == null) return;
        View view = fragment.getView() != null ? fragment.getView() : activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
