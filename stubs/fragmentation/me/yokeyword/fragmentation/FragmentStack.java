// Part of the Fragmentation stand-in (me.yokeyword.fragmentation, not served here): the fragment
// transactions and back-stack moves shared by SupportActivity and SupportFragment. Each started
// fragment is added under its class name as tag and back-stack entry name.
package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

final class FragmentStack {
    private FragmentStack() {
    }

    static String tag(Object fragment) {
        return fragment.getClass().getName();
    }

    /** Adds (or shows, when already added) {@code to} in the container, hiding {@code hide}. */
    static void add(FragmentManager fm, int containerId, ISupportFragment to, Fragment hide,
                    FragmentAnimator animator, boolean addToBackStack) {
        Fragment fragment = (Fragment) to;
        FragmentTransaction tx = fm.beginTransaction();
        if (animator != null) {
            tx.setCustomAnimations(animator.getEnter(), animator.getExit(),
                    animator.getPopEnter(), animator.getPopExit());
        }
        boolean added = fragment.isAdded() && fragment.getParentFragmentManager() == fm;
        if (added) {
            tx.show(fragment);
        } else {
            tx.add(containerId, fragment, tag(fragment));
        }
        if (hide != null && hide != fragment) {
            tx.hide(hide);
        }
        if (addToBackStack && !added) {
            tx.addToBackStack(tag(fragment));
        }
        tx.commitAllowingStateLoss();
    }

    static void addMultiple(FragmentManager fm, int containerId, int showPosition, ISupportFragment... fragments) {
        FragmentTransaction tx = fm.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            Fragment fragment = (Fragment) fragments[i];
            tx.add(containerId, fragment, tag(fragment));
            if (i != showPosition) {
                tx.hide(fragment);
            }
        }
        tx.commitAllowingStateLoss();
    }

    static void showHide(FragmentManager fm, Fragment show, Fragment hide) {
        FragmentTransaction tx = fm.beginTransaction().show(show);
        if (hide != null) {
            if (hide != show) tx.hide(hide);
        } else {
            for (Fragment other : fm.getFragments()) {
                if (other != show && other instanceof ISupportFragment && !other.isHidden()) tx.hide(other);
            }
        }
        tx.commitAllowingStateLoss();
    }

    static void replace(FragmentManager fm, int containerId, ISupportFragment to, boolean addToBackStack) {
        Fragment fragment = (Fragment) to;
        FragmentTransaction tx = fm.beginTransaction().replace(containerId, fragment, tag(fragment));
        if (addToBackStack) tx.addToBackStack(tag(fragment));
        tx.commitAllowingStateLoss();
    }

    /** The last added fragment of this manager that is on the Fragmentation stack and not leaving. */
    static Fragment top(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof ISupportFragment && f.isAdded() && !f.isRemoving()) return f;
        }
        return null;
    }

    /** The last added fragment below {@code fragment} on the back stack, which shows again when it is popped. */
    static Fragment below(FragmentManager fm, Fragment fragment) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.indexOf(fragment) - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof ISupportFragment && f.getId() == fragment.getId() && !f.isRemoving()) return f;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static <T> T find(FragmentManager fm, Class<T> cls) {
        Fragment byTag = fm.findFragmentByTag(cls.getName());
        if (byTag != null && byTag.getClass() == cls && !byTag.isRemoving()) return (T) byTag;
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f.getClass() == cls && !f.isRemoving()) return (T) f;
        }
        return null;
    }

    static void pop(FragmentManager fm) {
        // When the manager's state is already saved, this stub does nothing, whereas the library
        // still pops, allowing state loss.
        if (!fm.isStateSaved()) fm.popBackStack();
    }

    static void popTo(FragmentManager fm, Class<?> cls, boolean includeTarget) {
        if (!fm.isStateSaved()) {
            fm.popBackStack(cls.getName(), includeTarget ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
        }
    }

    /** The deepest visible fragment of this manager's stack, for back presses. */
    static Fragment active(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof ISupportFragment && f.isAdded() && !f.isRemoving() && !f.isHidden()
                    && ((ISupportFragment) f).isSupportVisible()) {
                Fragment child = active(f.getChildFragmentManager());
                return child != null ? child : f;
            }
        }
        return null;
    }
}
