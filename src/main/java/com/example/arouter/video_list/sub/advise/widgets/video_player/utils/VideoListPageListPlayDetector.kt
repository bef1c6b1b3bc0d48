/*
 * Chooses which registered list item plays: when scrolling stops, a layout settles or adapter data
 * changes, it activates the first target whose video centre lies within the RecyclerView's
 * vertical screen span and deactivates the previous one. playingTarget holds the active item, and
 * scroll and adapter callbacks lead into autoPlay, directly or through the posted delayAutoPlay.
 * Hosts forward pause and resume through onPause and onResume, and ON_DESTROY clears targets,
 * cancels pending posts and removes the scroll listener.
 */
package com.example.arouter.video_list.sub.advise.widgets.video_player.utils

import android.util.Pair
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.example.framework.utils.LogUtils

/**
 * 自动播放工具类
 * 播放逻辑： 就是用户视角位于某一个子条目，当该子条目发生变化以后，就立刻播放
 *
 * 开始播放视频：postAutoPlay监听到合适的条目开始播放
 *
 * 停止播放视频：已经播放的视频仍在播放且在容器范围内时直接返回，否则旧的条目需要停止播放，再播放新的条目
 * */
class VideoListPageListPlayDetector(
    owner: LifecycleOwner,
    private val mRecyclerView: RecyclerView
) {

    private var playingTarget: VideoListIPlayTarget? = null

    /**
     * Order decides priority: autoPlay picks the first in-bounds target, not the one nearest the
     * centre; add allows duplicates and remove drops only the first match.
     */
    private val mTargets: MutableList<VideoListIPlayTarget> = ArrayList()

    /**
     * 1.当父容器的滚动停下的时候，能够开始监听合适的条目开始播放视频
     * 2.下列代码的逻辑为：当用户是在滚动recycler的时候，判断现在是否正在播放视频，且正在播放的目标视频已经滚动脱离了容器，这时候就需要将正在播放的目标 inActive
     * */
    var scrollListener: RecyclerView.OnScrollListener = object :
        RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // An idle scroll state plays immediately without posting.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                autoPlay()
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // RecyclerView reports dx and dy of zero after a layout changes the visible range, so
            // autoPlay is posted to run once that layout finishes.
            if (dx == 0 && dy == 0) {
                postAutoPlay()
            } else { // 当用户是在滚动recycler的时候
                //判断现在是否正在播放视频，且正在播放的目标视频已经滚动脱离了容器
                //脱离以后，会触发那个：当父容器的滚动停下的时候，能够开始监听合适的条目开始播放视频
                if (playingTarget != null && playingTarget?.videoEntity()?.isPlaying == true && isTargetInBounds(
                        playingTarget
                    ).not()
                ) {
                    // playingTarget stays set, so the next autoPlay deactivates it again before
                    // switching.
                    playingTarget?.inActive()
                }
            }
        }
    }

    /**
     * Cached screen top and bottom Y of the RecyclerView; (0, 0) means not yet measured.
     */
    private var rvLocation = Pair<Int, Int>(0, 0)

    /**
     * One Runnable instance, so removeCallbacks on destroy cancels every pending post.
     */
    var delayAutoPlay: Runnable = Runnable { autoPlay() }

    init {
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    playingTarget = null
                    mTargets.clear()
                    mRecyclerView.removeCallbacks(delayAutoPlay)
                    mRecyclerView.removeOnScrollListener(scrollListener)
                    owner.lifecycle.removeObserver(this)
                }
            }
        })
        val dataObserver: RecyclerView.AdapterDataObserver = object :
            RecyclerView.AdapterDataObserver() {
            // Only inserts and changes repost auto-play; removals and moves are not handled here.
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                postAutoPlay()
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                super.onItemRangeChanged(positionStart, itemCount)
                postAutoPlay()
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                super.onItemRangeChanged(positionStart, itemCount, payload)
                postAutoPlay()
            }
        }
        // The adapter must already be set when this is constructed; otherwise no data observer is
        // registered and data changes never trigger auto-play.
        mRecyclerView.adapter?.registerAdapterDataObserver(dataObserver)
        mRecyclerView.addOnScrollListener(scrollListener)
    }

    fun addTarget(target: VideoListIPlayTarget) {
        mTargets.add(target)
    }

    fun removeTarget(target: VideoListIPlayTarget) {
        mTargets.remove(target)
    }

    fun removeAll() {
        mTargets.clear()
    }

    /**
     * 通过 post 将自动播放放到 RecyclerView 的消息队列中执行
     * */
    private fun postAutoPlay() {
        mRecyclerView.post(delayAutoPlay)
    }

    /**
     * 自动播放的逻辑：当父容器的滚动停下以后，遍历子条目，找到第一个在容器范围内的条目进行播放
     *
     * 1.正在播放的条目仍在播放且还在容器的范围内：直接返回
     * 2.遍历其他的条目是否在容器的范围内
     *      - 在 - 就是该条目
     *      - 否 - null
     * 3.停止正在播放的条目，把选中的条目设置为 playingTarget 并开始播放
     * */
    private fun autoPlay() {
        if (mTargets.size <= 0 || mRecyclerView.childCount <= 0) {
            return
        }
        if (playingTarget != null &&
            playingTarget?.videoEntity()?.isPlaying == true
            && isTargetInBounds(playingTarget)
        ) {
            return;
        }
        var target: VideoListIPlayTarget? = null
        for (next in mTargets) {
            val isInBounds = isTargetInBounds(next)
            if (isInBounds) {
                target = next
                break
            }
        }
        // Deactivation precedes activation, so if the current target is still the first in bounds
        // but not playing, it is stopped and then restarted; when nothing is in bounds,
        // playingTarget becomes null.
        if (playingTarget != null) {
            playingTarget?.inActive()
        }
        playingTarget = target
        target?.let {
            playingTarget?.onActive()
        }
        LogUtils.d("ListPlayerView", "autoPlay")
        LogUtils.d("ListPlayerView", "title ${playingTarget?.videoEntity()?.title()}")
    }

    /**
     * 目标条目是否在屏幕可见范围内
     * @param target -> params01: 目标条目
     * @return -> true: params01 屏幕可见范围内
     * @return -> false: params01 不在屏幕可见范围内
     * */
    private fun isTargetInBounds(target: VideoListIPlayTarget?): Boolean {
        //是否越界 rec -> 子条目内容 | 父容器
        val videoRender = target?.getVideoRender()
        // Called for its side effect of filling rvLocation; the return value is unused.
        ensureRecyclerViewLocation()
        if (videoRender != null && !videoRender.isShown || videoRender != null && !videoRender.isAttachedToWindow) {
            return false
        }
        val loc = intArrayOf(0, 0)
        videoRender?.getLocationOnScreen(loc)
        //子条目的view
        val locY = loc[1] + (target?.videoEntity()?.viewHeight() ?: 0) / 2//子条目Y轴的1/2即中间位置
        // Tests the render's vertical centre, inclusive: a render at screen y 900 with viewHeight
        // 400 gives 1100, inside a span of 200..1800; at y 1700 it gives 1900 and fails.
        return locY in rvLocation.first..rvLocation.second //父容器的顶部和底部之间即范围
    }

    /**
     * 确保 ReyclerView 的自身屏幕显示位置信息
     * */
    private fun ensureRecyclerViewLocation(): Pair<Int, Int> {
        //位置还未获取时，需要重新赋值
        if (rvLocation.first + rvLocation.second <= 0) {
            // Measured only while top plus bottom is at most zero, so after the first positive
            // reading later moves or resizes of the RecyclerView are not picked up.
            val loc = intArrayOf(0, 0)//x,y
            mRecyclerView.getLocationOnScreen(loc)
            rvLocation = Pair.create(loc[1], loc[1] + mRecyclerView.height)
        }
        return rvLocation
    }

    /**
     * playingTarget is kept, so onResume reactivates the same item; only when none was chosen does
     * it search again.
     */
    fun onPause() {
        playingTarget?.inActive()
    }

    fun onResume() {
        if (playingTarget != null) {
            playingTarget?.onActive()
        } else {
            autoPlay()
        }
    }

}
