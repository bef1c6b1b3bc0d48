// Stand-in for XPopup's AttachListPopupView (com.lxj.xpopup, not served here): a list of texts
// shown below a view; a tap dismisses it and reports the position and text. Each row is the given
// item layout, its first TextView showing the text (a plain TextView without one).
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class AttachListPopupView extends AttachPopupView {
    private final String[] data;
    private final int[] iconIds;
    private final OnSelectListener selectListener;
    private final int bindItemLayoutId;

    public AttachListPopupView(Context context, String[] data, int[] iconIds, OnSelectListener selectListener,
                               int bindItemLayoutId) {
        super(context);
        this.data = data != null ? data : new String[0];
        this.iconIds = iconIds;
        this.selectListener = selectListener;
        this.bindItemLayoutId = bindItemLayoutId;
    }

    @Override
    protected View createImplView(ViewGroup container) {
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        for (int i = 0; i < data.length; i++) {
            View row = bindItemLayoutId != 0
                    ? LayoutInflater.from(getContext()).inflate(bindItemLayoutId, list, false)
                    : new TextView(getContext());
            // The row's text is the first TextView found depth-first, and its icon the first
            // ImageView, unlike XPopup, which finds the text and icon views of an item layout by
            // their ids.
            TextView text = firstText(row);
            if (text != null) text.setText(data[i]);
            if (iconIds != null && i < iconIds.length && row instanceof ViewGroup) {
                ImageView icon = firstImage(row);
                if (icon != null) icon.setImageResource(iconIds[i]);
            }
            final int position = i;
            row.setOnClickListener(v -> {
                // This dismisses before reporting the choice, whereas XPopup's list calls onSelect
                // first and then dismisses only when autoDismiss is set.
                dismiss();
                if (selectListener != null) selectListener.onSelect(position, data[position]);
            });
            list.addView(row);
        }
        return list;
    }

    private static TextView firstText(View view) {
        if (view instanceof TextView) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = firstText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static ImageView firstImage(View view) {
        if (view instanceof ImageView) return (ImageView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ImageView found = firstImage(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
