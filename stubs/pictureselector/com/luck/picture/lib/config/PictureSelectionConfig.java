// Stand-in for PictureSelector's PictureSelectionConfig (com.luck.picture.lib.config): the served
// v3.11.1 has no such class; its settings live in SelectorConfig, held by SelectorProviders. This
// class gives the older calls (getInstance().isActivityResultBack / isResultListenerBack and the
// static onResultCallListener) on top of the current SelectorConfig: with isResultListenerBack
// set, the picker's results go to whatever listener onResultCallListener holds when they arrive.
package com.luck.picture.lib.config;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

public final class PictureSelectionConfig {
    public static OnResultCallbackListener<LocalMedia> onResultCallListener;

    private static final PictureSelectionConfig INSTANCE = new PictureSelectionConfig();

    private static final OnResultCallbackListener<LocalMedia> FORWARD = new OnResultCallbackListener<LocalMedia>() {
        @Override
        public void onResult(ArrayList<LocalMedia> result) {
            if (onResultCallListener != null) onResultCallListener.onResult(result);
        }

        @Override
        public void onCancel() {
            if (onResultCallListener != null) onResultCallListener.onCancel();
        }
    };

    private PictureSelectionConfig() {
    }

    public static PictureSelectionConfig getInstance() {
        return INSTANCE;
    }

    /** The SelectorConfig the next picker reads, put in the queue when there is none yet. */
    private static SelectorConfig current() {
        SelectorProviders providers = SelectorProviders.getInstance();
        SelectorConfig config = providers.getSelectorConfig();
        // With an empty queue every call makes a new one.
        if (config != providers.getSelectorConfig()) providers.addSelectorConfigQueue(config);
        return config;
    }

    public boolean isActivityResultBack() {
        return current().isActivityResultBack;
    }

    public void setActivityResultBack(boolean activityResultBack) {
        current().isActivityResultBack = activityResultBack;
    }

    public boolean isResultListenerBack() {
        return current().onResultCallListener == FORWARD;
    }

    public void setResultListenerBack(boolean resultListenerBack) {
        SelectorConfig config = current();
        if (resultListenerBack) {
            config.onResultCallListener = FORWARD;
        } else if (config.onResultCallListener == FORWARD) {
            config.onResultCallListener = null;
        }
    }
}
