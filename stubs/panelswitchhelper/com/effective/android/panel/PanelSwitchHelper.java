// Stand-in for PanelSwitchHelper (com.effective.android.panel, not served here): switches the area
// below a chat input between the soft keyboard, nothing, and one of the PanelViews of the
// fragment's view. A click on a panel's trigger opens that panel (hiding the keyboard), or goes
// back to the keyboard when it is already open; a click on the input field brings the keyboard;
// the back press closes whatever is open. Each change and each keyboard / focus change is
// reported to the listeners.
package com.effective.android.panel;

import android.content.Context;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.effective.android.panel.interfaces.listener.OnEditFocusChangeListener;
import com.effective.android.panel.interfaces.listener.OnKeyboardStateListener;
import com.effective.android.panel.interfaces.listener.OnPanelChangeListener;
import com.effective.android.panel.interfaces.listener.OnViewClickListener;
import com.effective.android.panel.view.panel.PanelView;

import java.util.ArrayList;
import java.util.List;

public class PanelSwitchHelper {
    private static final String TAG = "PanelSwitchHelper";
    private static final int NONE = 0;
    private static final int KEYBOARD = 1;

    private final List<OnKeyboardStateListener> keyboardListeners;
    private final List<OnEditFocusChangeListener> focusListeners;
    private final List<OnViewClickListener> clickListeners;
    private final List<OnPanelChangeListener> panelListeners;
    private final boolean logTrack;
    private final List<PanelView> panels = new ArrayList<>();
    private EditText input;
    /** NONE, KEYBOARD, or the open panel. */
    private Object state = NONE;
    private boolean keyboardVisible;

    private PanelSwitchHelper(Builder builder) {
        keyboardListeners = builder.keyboardListeners;
        focusListeners = builder.focusListeners;
        clickListeners = builder.clickListeners;
        panelListeners = builder.panelListeners;
        logTrack = builder.logTrack;
        Fragment fragment = builder.fragment;
        if (fragment.getView() != null) {
            attach(fragment.getView());
        } else {
            fragment.getViewLifecycleOwnerLiveData().observe(fragment, owner -> {
                if (owner != null && fragment.getView() != null && input == null && panels.isEmpty()) {
                    attach(fragment.getView());
                }
            });
        }
    }

    private void track(String message) {
        if (logTrack) Log.d(TAG, message);
    }

    private void attach(View root) {
        collect(root);
        for (PanelView panel : panels) {
            View trigger = root.findViewById(panel.getBindingTriggerViewId());
            if (trigger == null) continue;
            trigger.setOnClickListener(v -> {
                for (OnViewClickListener l : clickListeners) l.onClickBefore(v);
                if (state == panel) toKeyboard(); else toPanel(panel);
            });
        }
        if (input != null) {
            input.setOnClickListener(v -> {
                for (OnViewClickListener l : clickListeners) l.onClickBefore(v);
                toKeyboard();
            });
            input.setOnFocusChangeListener((v, hasFocus) -> {
                for (OnEditFocusChangeListener l : focusListeners) l.onFocusChange(v, hasFocus);
            });
        }
        final View decor = root.getRootView();
        decor.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect visible = new Rect();
            decor.getWindowVisibleDisplayFrame(visible);
            int covered = decor.getHeight() - visible.bottom;
            boolean open = covered > decor.getHeight() / 10;
            if (open != keyboardVisible) {
                keyboardVisible = open;
                for (OnKeyboardStateListener l : keyboardListeners) l.onKeyboardChange(open, open ? covered : 0);
            }
        });
    }

    /**
     * Takes every PanelView and the first EditText found anywhere under the fragment's view; the
     * library instead expects them inside its PanelSwitchLayout, with the input named by its
     * content container.
     */
    private void collect(View view) {
        if (view instanceof PanelView) {
            panels.add((PanelView) view);
            return;
        }
        if (view instanceof EditText && input == null) input = (EditText) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i));
        }
    }

    private InputMethodManager imm() {
        return input == null ? null
                : (InputMethodManager) input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    private void showPanel(PanelView open) {
        for (PanelView panel : panels) {
            int oldWidth = panel.getWidth();
            int oldHeight = panel.getHeight();
            panel.setVisibility(panel == open ? View.VISIBLE : View.GONE);
            if (panel == open) {
                panel.post(() -> {
                    if (panel.getWidth() != oldWidth || panel.getHeight() != oldHeight) {
                        boolean portrait = panel.getResources().getConfiguration().orientation
                                != android.content.res.Configuration.ORIENTATION_LANDSCAPE;
                        for (OnPanelChangeListener l : panelListeners) {
                            l.onPanelSizeChange(panel, portrait, oldWidth, oldHeight, panel.getWidth(), panel.getHeight());
                        }
                    }
                });
            }
        }
    }

    private void toPanel(PanelView panel) {
        track("to panel " + panel.getId());
        state = panel;
        if (input != null && imm() != null) imm().hideSoftInputFromWindow(input.getWindowToken(), 0);
        showPanel(panel);
        for (OnPanelChangeListener l : panelListeners) l.onPanel(panel);
    }

    private void toKeyboard() {
        track("to keyboard");
        state = KEYBOARD;
        showPanel(null);
        if (input != null) {
            input.requestFocus();
            if (imm() != null) imm().showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
        }
        for (OnPanelChangeListener l : panelListeners) l.onKeyboard();
    }

    private void toNone() {
        track("to none");
        state = NONE;
        showPanel(null);
        if (input != null) {
            if (imm() != null) imm().hideSoftInputFromWindow(input.getWindowToken(), 0);
            input.clearFocus();
        }
        for (OnPanelChangeListener l : panelListeners) l.onNone();
    }

    /** Closes the open panel or keyboard; true when there was one to close. */
    public boolean hookSystemBackByPanelSwitcher() {
        if (state.equals(NONE)) return false;
        toNone();
        return true;
    }

    public static class Builder {
        private final Fragment fragment;
        private final List<OnKeyboardStateListener> keyboardListeners = new ArrayList<>();
        private final List<OnEditFocusChangeListener> focusListeners = new ArrayList<>();
        private final List<OnViewClickListener> clickListeners = new ArrayList<>();
        private final List<OnPanelChangeListener> panelListeners = new ArrayList<>();
        private boolean logTrack;

        public Builder(Fragment fragment) {
            this.fragment = fragment;
        }

        public Builder addKeyboardStateListener(OnKeyboardStateListener listener) { keyboardListeners.add(listener); return this; }
        public Builder addEditTextFocusChangeListener(OnEditFocusChangeListener listener) { focusListeners.add(listener); return this; }
        public Builder addViewClickListener(OnViewClickListener listener) { clickListeners.add(listener); return this; }
        public Builder addPanelChangeListener(OnPanelChangeListener listener) { panelListeners.add(listener); return this; }
        public Builder logTrack(boolean logTrack) { this.logTrack = logTrack; return this; }

        public PanelSwitchHelper build() {
            return new PanelSwitchHelper(this);
        }
    }
}
