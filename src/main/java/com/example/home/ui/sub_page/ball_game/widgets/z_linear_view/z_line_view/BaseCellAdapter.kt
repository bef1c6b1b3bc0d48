/*
 * Keeps the DataSetObservers of a cell view and notifies them on each notifyDataSetChanged call;
 * subclasses supply the item count and one view per position.
 */
package com.example.home.ui.sub_page.ball_game.widgets.z_linear_view.z_line_view

import android.database.DataSetObservable
import android.database.DataSetObserver
import android.view.View
import android.view.ViewGroup

/**
 * 这是一个仿照 ListView 的ListAdapter
 * */
abstract class BaseCellAdapter {
    private val mObservable = DataSetObservable()

    /**
     * 注册一个数据集观察者。
     * 当数据集发生变化时，该观察者将被通知。
     * @param observer 要注册的数据集观察者。
     */
    fun registerDataSetObserver(observer: DataSetObserver) {
        // DataSetObservable throws when an observer is already registered; the catch drops that,
        // so repeating the call does nothing.
        try {
            mObservable.registerObserver(observer)
        } catch (e: Throwable) { }
    }

    /**
     * 注销一个数据集观察者。
     * 当不再需要接收数据集变化通知时，应调用此方法来注销观察者。
     * @param observer 要注销的数据集观察者。
     */
    fun unregisterDataSetObserver(observer: DataSetObserver) {
        // Unregistering an observer that is not registered also throws and is ignored.
        try {
            mObservable.unregisterObserver(observer)
        } catch (e: Throwable) { }
    }

    /**
     * 通知数据集已发生变化。
     * 这将导致注册的观察者被通知。
     */
    fun notifyDataSetChanged() {
        mObservable.notifyChanged()
    }


    abstract fun getCount(): Int
    abstract fun getView(position: Int, parent: ViewGroup): View

}
