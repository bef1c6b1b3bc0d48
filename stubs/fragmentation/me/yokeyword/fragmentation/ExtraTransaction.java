// Stand-in for Fragmentation's ExtraTransaction (me.yokeyword.fragmentation, not served here):
// a start from one fragment with animations given for this transaction only, or without hiding
// the starting fragment.
package me.yokeyword.fragmentation;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class ExtraTransaction {
    private final SupportFragmentDelegate from;
    private FragmentAnimator animator;

    ExtraTransaction(SupportFragmentDelegate from) {
        this.from = from;
    }

    public ExtraTransaction setCustomAnimations(int enter, int exit, int popEnter, int popExit) {
        animator = new FragmentAnimator(enter, exit);
        animator.setPopEnter(popEnter);
        animator.setPopExit(popExit);
        return this;
    }

    public void start(ISupportFragment toFragment) {
        from.start(toFragment, ISupportFragment.STANDARD, animator, true);
    }

    public void startDontHideSelf(ISupportFragment toFragment) {
        from.start(toFragment, ISupportFragment.STANDARD, animator, false);
    }
}
