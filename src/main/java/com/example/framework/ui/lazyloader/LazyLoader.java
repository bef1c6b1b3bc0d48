package com.example.framework.ui.lazyloader;

import android.view.View;

/**
 * Fragment 懒加载器
 */
public interface LazyLoader {

    /**
     * 初始化View
     *
     * @param view
     */
    void initView(View view);

    /**
     * Deferred initialization hook; unlike initView, it receives no View.
     */
    void lazyInit();
}
