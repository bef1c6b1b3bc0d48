/*
 * Supplies AgentWeb's IWebLayout for a fragment. It inflates a TwinklingRefreshLayout from
 * fragment_twk_web with pure scroll mode on, returns it as the layout, and finds the WebView
 * inside it by id.
 */
package com.example.framework.widget;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.example.framework.R;
import com.just.agentweb.IWebLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class WebLayout implements IWebLayout {

    private final TwinklingRefreshLayout mTwinklingRefreshLayout;

    public WebLayout(Fragment fragment) {
        // Inflated without a parent, so whoever attaches getLayout's view supplies one; the
        // fragment needs a context at construction time.
        mTwinklingRefreshLayout = (TwinklingRefreshLayout) LayoutInflater.from(fragment.getContext()).inflate(R.layout.fragment_twk_web, null);
        mTwinklingRefreshLayout.setPureScrollModeOn();
    }

    @Override
    public ViewGroup getLayout() {
        return mTwinklingRefreshLayout;
    }

    @Override
    public WebView getWebView() {
        // Looked up on every call rather than cached.
        return mTwinklingRefreshLayout.findViewById(R.id.mWebView);
    }

}
