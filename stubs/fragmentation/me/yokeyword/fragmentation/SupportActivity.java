// Stand-in for Fragmentation's SupportActivity (me.yokeyword.fragmentation, not served here): an
// AppCompatActivity that holds the root of the Fragmentation stack. A back press goes first to the
// deepest visible SupportFragment and up through its parents; when none of them takes it,
// onBackPressedSupport pops the stack, or finishes the activity at its last fragment.
package me.yokeyword.fragmentation;

import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

public class SupportActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added after the fragment manager's own callback, so it is asked first.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                dispatchBackPressed();
            }
        });
    }

    private void dispatchBackPressed() {
        for (Fragment f = FragmentStack.active(getSupportFragmentManager()); f != null; f = f.getParentFragment()) {
            if (f instanceof ISupportFragment && ((ISupportFragment) f).onBackPressedSupport()) return;
        }
        onBackPressedSupport();
    }

    /** Called when no fragment handled the back press. */
    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        FragmentStack.add(getSupportFragmentManager(), containerId, toFragment, null, null, true);
    }

    public void pop() {
        FragmentStack.pop(getSupportFragmentManager());
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        FragmentStack.popTo(getSupportFragmentManager(), targetFragmentClass, includeTargetFragment);
    }

    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return FragmentStack.find(getSupportFragmentManager(), fragmentClass);
    }

    public ISupportFragment getTopFragment() {
        return (ISupportFragment) FragmentStack.top(getSupportFragmentManager());
    }
}
