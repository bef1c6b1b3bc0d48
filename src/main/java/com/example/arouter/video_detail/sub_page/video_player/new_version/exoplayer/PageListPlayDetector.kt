/*
 * Keeps at most one list player active. Targets register as their rows attach. Scroll idle,
 * zero-offset scrolls, inserted or changed items and new targets all lead to autoPlay. autoPlay
 * keeps a playing target that is still visible; otherwise it activates the first in-bounds target
 * in registration order. Requests from adapter and target changes are posted to the list and
 * merged into one later run. On the owner's ON_DESTROY the detector stops the player, forgets its
 * targets, drops any pending run and removes its scroll listener. onPause and onResume follow the
 * host screen.
 */
package com.example.arouter.video_detail.sub_page.video_player.new_version.exoplayer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表自动播放：the players of a list (each an IPlayTarget, added while its row is attached) play one at a time;
 * when the list stops scrolling or its data changes, the first target whose player area has its middle inside the
 * list plays, and a playing target scrolled out of the list stops.
 */
class PageListPlayDetector(owner: LifecycleOwner, private val mRecyclerView: RecyclerView) {

    /**
     * The order of addition decides which of several in-bounds targets plays first.
     */
    private val mTargets: MutableList<IPlayTarget> = ArrayList()

    private var playingTarget: IPlayTarget? = null

    /**
     * A single Runnable instance, so removeCallbacks in postAutoPlay can drop a pending run before
     * posting again.
     */
    private val delayAutoPlay = Runnable { autoPlay() }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) autoPlay()
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // A zero-offset onScrolled arrives when the list lays itself out without a user
            // scroll. The check is posted so it runs after that layout.
            if (dx == 0 && dy == 0) {
                postAutoPlay()
            } else if (playingTarget?.videoEntity()?.isPlaying == true && !isTargetInBounds(playingTarget)) {
                playingTarget?.inActive()
            }
        }
    }

    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = postAutoPlay()

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = postAutoPlay()
    }

    init {
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    playingTarget?.inActive()
                    playingTarget = null
                    mTargets.clear()
                    mRecyclerView.removeCallbacks(delayAutoPlay)
                    mRecyclerView.removeOnScrollListener(scrollListener)
                    owner.lifecycle.removeObserver(this)
                }
            }
        })
        // The adapter must be set before the detector is built. With no adapter, data changes
        // never trigger autoPlay.
        mRecyclerView.adapter?.registerAdapterDataObserver(dataObserver)
        mRecyclerView.addOnScrollListener(scrollListener)
    }

    fun addTarget(target: IPlayTarget) {
        mTargets.add(target)
        postAutoPlay()
    }

    fun removeTarget(target: IPlayTarget) {
        // Identity check. The leaving row is stopped here so that playingTarget never points at a
        // detached target.
        if (target === playingTarget) {
            target.inActive()
            playingTarget = null
        }
        mTargets.remove(target)
    }

    private fun postAutoPlay() {
        // Removing first collapses a burst of requests into a single autoPlay. For example, three
        // inserted items and two added targets in one frame give one run.
        mRecyclerView.removeCallbacks(delayAutoPlay)
        mRecyclerView.post(delayAutoPlay)
    }

    private fun autoPlay() {
        if (mTargets.isEmpty() || mRecyclerView.childCount <= 0) return
        // A playing target that is still in bounds wins even when an earlier target is also in
        // bounds, so playback does not jump to another row while the list moves.
        if (playingTarget?.videoEntity()?.isPlaying == true && isTargetInBounds(playingTarget)) return
        val target = mTargets.firstOrNull { isTargetInBounds(it) }
        // This also covers the case of no target in bounds: the old target stops and playingTarget
        // becomes null.
        if (target !== playingTarget) playingTarget?.inActive()
        playingTarget = target
        target?.onActive()
    }

    /** Whether the middle of the target's player area lies between the list's top and bottom on screen. */
    private fun isTargetInBounds(target: IPlayTarget?): Boolean {
        val render = target?.getVideoRender() ?: return false
        if (!render.isShown || !render.isAttachedToWindow) return false
        val list = IntArray(2).also { mRecyclerView.getLocationOnScreen(it) }
        val loc = IntArray(2).also { render.getLocationOnScreen(it) }
        // Example: with the list top at 200 and height 1000, a render with top 1150 and height 200
        // has its middle at 1250, outside 200..1200, so the result is false. With top 1050 the
        // middle is 1150, which is inside.
        val middle = loc[1] + render.height / 2
        return middle in list[1]..list[1] + mRecyclerView.height
    }

    fun onPause() {
        playingTarget?.inActive()
    }

    fun onResume() {
        // Resumes the remembered target without checking bounds. Only when there is none does it
        // search the list.
        if (playingTarget != null) playingTarget?.onActive() else autoPlay()
    }
}
