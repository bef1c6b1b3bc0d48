// Stand-in for Umeng share's ShareAction (the share SDK is not served here). open() shows the share board
// as a plain list dialog of the platforms and the app's own buttons; picking one goes to the board listener
// when one is set, else shares to that platform. No share platform is available here, so share() reports
// onStart and then onError ("not available") to the listener, on the main thread.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.List;

public class ShareAction {
    private final Activity activity;
    private final List<SnsPlatform> buttons = new ArrayList<>();
    private final List<SnsPlatform> customButtons = new ArrayList<>();
    private SHARE_MEDIA platform;
    private BaseMediaObject media;
    private String text;
    private UMShareListener callback;
    private ShareBoardlistener boardListener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        this.media = media;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        buttons.clear();
        for (SHARE_MEDIA p : platforms) {
            SnsPlatform b = new SnsPlatform();
            b.mKeyword = p.name();
            b.mShowWord = p.getShowWord();
            b.mPlatform = p;
            buttons.add(b);
        }
        return this;
    }

    public ShareAction addButton(String showWord, String keyword, String icon, String grayIcon) {
        SnsPlatform b = new SnsPlatform();
        b.mShowWord = showWord;
        b.mKeyword = keyword;
        b.mIcon = icon;
        b.mGrayIcon = grayIcon;
        customButtons.add(b);
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        this.boardListener = listener;
        return this;
    }

    public void open() {
        open(null);
    }

    /**
     * The config is ignored and no icons are shown: the board is a plain list dialog, unlike the
     * library's styled grid share board.
     */
    public void open(ShareBoardConfig config) {
        final List<SnsPlatform> all = new ArrayList<>(buttons);
        all.addAll(customButtons);
        CharSequence[] words = new CharSequence[all.size()];
        for (int i = 0; i < words.length; i++) words[i] = all.get(i).mShowWord;
        new AlertDialog.Builder(activity)
                .setItems(words, (dialog, which) -> {
                    dialog.dismiss();
                    SnsPlatform picked = all.get(which);
                    if (boardListener != null) {
                        boardListener.onclick(picked, picked.mPlatform);
                    } else if (picked.mPlatform != null) {
                        setPlatform(picked.mPlatform).share();
                    }
                })
                .show();
    }

    /**
     * Nothing is shared: a set listener gets onStart and then onError, and with no listener the
     * call does nothing, unlike the library, which opens the chosen platform.
     */
    public void share() {
        final SHARE_MEDIA p = platform;
        final UMShareListener l = callback;
        if (l == null) return;
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            l.onStart(p);
            String name = p == null ? "未指定平台" : p.getShowWord();
            l.onError(p, new IllegalStateException("分享失败 错误信息：" + name + "分享在此环境不可用"));
        });
    }
}
