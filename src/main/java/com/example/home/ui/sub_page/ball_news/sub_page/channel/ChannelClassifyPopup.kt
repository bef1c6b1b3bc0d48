/*
 * Shows a full-screen popup, sliding in from the right, where the user arranges news channels in
 * two grids: a draggable "my channels" RecyclerView and a "more channels" GridView that holds
 * every fetched column whose id is not already in the first grid. On create it binds the views and
 * both adapters, then posts a request for all columns. When that request succeeds, the user's list
 * comes from the cached JSON, from the server when a token exists, or from all columns. The flag
 * isEditMod makes a tap on a "my channels" item either remove it or pick it and close. Tapping the
 * header button while editing saves the list to the server and to the cache, then closes. The
 * public fields upDataUserColumn and mShowTargetChannel hold the outcome once the popup is
 * dismissed.
 */
package com.example.home.ui.sub_page.ball_news.sub_page.channel

import android.content.Context
import android.view.View
import android.widget.AdapterView
import android.widget.GridView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.hutool.core.text.StrBuilder
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.example.arouter.ext.setNbOnItemClickListener
import com.example.framework.extentions.gone
import com.example.framework.extentions.visible
import com.example.framework.global.AppGlobals
import com.example.framework.net_work.RestClient
import com.example.framework.net_work.callback.IError
import com.example.framework.net_work.callback.IFailure
import com.example.framework.net_work.callback.ISuccess
import com.example.framework.net_work.onFlow.DataConvert
import com.example.framework.storage.CacheUtils
import com.example.framework.ui.recycler.JssBaseQuickAdapter
import com.example.framework.ui.recycler.JssBaseViewHolder
import com.example.framework.utils.coment_list_adapter.AdapterHelper
import com.example.framework.utils.coment_list_adapter.ListAdapter
import com.example.framework.utils.normalShortToast
import com.example.framework.widget.FakStatusBar
import com.example.home.R
import com.example.home.ui.sub_page.ball_news.sub_page.model.BallNewsLabChildModel
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.animator.TranslateAnimator
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.FullScreenPopupView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import ikidou.reflect.TypeBuilder

class ChannelClassifyPopup(mContext: Context) : FullScreenPopupView(mContext),
    AdapterView.OnItemClickListener{

    override fun getImplLayoutId(): Int {
        return R.layout.channel_classify_popup
    }
    private var moreChannelLay: View? = null
    private var myChannelLay: View? = null
    private var mToolbar: Toolbar? = null
    private var myChannel: RecyclerView? = null
    private var moreChannel: GridView? = null
    private var translateAnimator: TranslateAnimator? = null
    private var moreChannelAdapter: ListAdapter<BallNewsLabChildModel>? = null
    private var myChannelAdapter: JssBaseQuickAdapter<BallNewsLabChildModel>? = null
    /**
     * Edit mode drives the header labels, the delete icons on "my channels" items and what a tap
     * on those items does.
     */
    private var isEditMod = false
    private var mEditQuery: TextView?= null

    /**
     * Every column from the latest getColumnV2 response; notifyMoreChannel and requestMyColumn
     * both derive their lists from it by id.
     */
    private val mColumnLs = mutableListOf<BallNewsLabChildModel>()
    private var mFakStatusBar: FakStatusBar? = null
    private var mCurrentTag: TextView?= null
    private var mMoreTag: TextView?= null
    /**
     * Set to true only in onSaveToLocal, so it stays false if the popup closes without a save.
     */
    var upDataUserColumn = false

    override fun onCreate() {
        super.onCreate()
        mFakStatusBar= findViewById(R.id.mFakStatusBar)
        mFakStatusBar?.setBackgroundResource(com.example.arouter.R.color.black_2e)
        mToolbar = findViewById(R.id.mToolbar)
        mToolbar?.title = "频道分类"
        mToolbar?.setNavigationOnClickListener {
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        mCurrentTag = findViewById(R.id.mCurrentTag)
        mMoreTag = findViewById(R.id.mMoreTag)

        myChannel = findViewById(R.id.myChannel)
        moreChannel = findViewById(R.id.moreChannel)
        moreChannelLay = findViewById(R.id.moreChannelLay)
        myChannelLay = findViewById(R.id.myChannelLay)
        mEditQuery = findViewById(R.id.mEditQuery)
        // The order matters: while in edit mode the save runs before the flag flips, so this tap
        // saves and closes; outside edit mode the tap only turns editing on.
        mEditQuery?.setOnClickListener {
            if (isEditMod){
                editMyChannel()
            }

            isEditMod = !isEditMod
            upDataMyChannelTag()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // Both adapters must exist before the request is sent, because its success callback fills
        // them.
        onSetAdapterMyChannel()
        onSetAdapterMoreChannel()
        requestAllColumns()
    }

    private fun requestAllColumns(){

        // The type is built at runtime so DataConvert can parse a generic list of
        // BallNewsLabChildModel despite type erasure.
        val type = TypeBuilder.newInstance(MutableList::class.java)
            .beginSubType(BallNewsLabChildModel::class.java)
            .endSubType()
            .build()
        RestClient.builder(DataConvert(type))
            .url("/app/cms/getColumnV2")
            .params("id", 1)
            .paramsJsonRaw()
            .success(object : ISuccess<MutableList<BallNewsLabChildModel>?> {
                override fun onSuccess(response: MutableList<BallNewsLabChildModel>?) {
                    // A null response clears the list, which leaves both grids empty.
                    mColumnLs.clear()
                    mColumnLs.addAll(response?: listOf())

                    // My channels must be filled first, because loadMoreChannel computes its list
                    // from the "my channels" adapter data.
                    loadMyHomePageChanel()
                    loadMoreChannel()
                    upDataMyChannelTag()

                }

            })
            .build()
            .post()

    }

    private fun loadMoreChannel() {

        notifyMoreChannel()

    }

    /**
     * Rebuilds "more channels" as the columns whose id is missing from my channels, keeping
     * mColumnLs order; for example, columns with ids 1, 2, 3 and my channels with id 2 give 1 and
     * 3. The section hides when that list is empty.
     */
    private fun notifyMoreChannel() {

        val moreChannelList = mutableListOf<BallNewsLabChildModel>()
        val myChannelList = myChannelAdapter?.data

        mColumnLs.forEach { model ->

            val any = myChannelList?.any { it.id == model.id }?:false

            if (!any){
                moreChannelList += model
            }

        }

        moreChannelAdapter?.replaceAll(moreChannelList)


        // If the adapter is missing, this falls back to false, so the section stays visible.
        val emptyMoreChannel = moreChannelAdapter?.data?.isEmpty() ?: false

        if (emptyMoreChannel){

            moreChannelLay?.gone()

        }else {

            moreChannelLay?.visible()

        }

    }

    private fun onSetAdapterMoreChannel() {
        moreChannelAdapter = object :ListAdapter<BallNewsLabChildModel>
            (context, R.layout.channel_classify_popup_more_channel_item){

            override fun onUpData(
                mHelper: AdapterHelper,
                item: BallNewsLabChildModel,
                position: Int
            ) {

                mHelper.setText(R.id.mTitle,item.columnName)

            }

        }
        // The popup itself listens for clicks, and onItemClick tells the grids apart by the parent
        // view id.
        moreChannel?.onItemClickListener = this
        moreChannel?.adapter = moreChannelAdapter

    }

    private var mOnItemDrag = OnItemDrag()
    private fun onSetAdapterMyChannel() {
        myChannelAdapter =
            object : JssBaseQuickAdapter<BallNewsLabChildModel>
                (R.layout.channel_classify_popup_my_channel_item){
                // Delete icons follow isEditMod at bind time, so upDataMyChannelTag must call
                // notifyDataSetChanged after a mode change to refresh them.
                override fun convert(holder: JssBaseViewHolder?, item: BallNewsLabChildModel?) {
                    super.convert(holder, item)
                    holder?.setText(R.id.mTitle, item?.columnName)
                        ?.setVisible(R.id.mDelete,isEditMod)

                }
            }
        myChannel?.setHasFixedSize(true)

        myChannel?.layoutManager = GridLayoutManager(context,4,RecyclerView.VERTICAL,false)
        myChannel?.adapter = myChannelAdapter
        myChannelAdapter?.apply {
            // Dragging is allowed in both modes; when a drag ends, OnItemDrag turns edit mode on.
            draggableModule.isDragEnabled = true
            draggableModule.setOnItemDragListener(mOnItemDrag)

            // In edit mode a tap removes the item; otherwise the item is stored in
            // mShowTargetChannel and the popup closes without saving.
            setNbOnItemClickListener { _, _, position ->

                if (isEditMod) {

                    val data = getItem(position)
                    onMyChannelDelete(data)

                }else {

                    mShowTargetChannel = getItem(position)
                    dismiss()

                }

            }

        }

    }
   private inner class OnItemDrag: OnItemDragListener{
        override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {

        }

        override fun onItemDragMoving(
            source: RecyclerView.ViewHolder?,
            from: Int,
            target: RecyclerView.ViewHolder?,
            to: Int
        ) {

        }

        /**
         * This only switches edit mode on, never off, so a reordered list is saved only when the
         * user taps the header button.
         */
        override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {

            if (!isEditMod){

                isEditMod = !isEditMod
                upDataMyChannelTag()

            }

        }

    }

    /**
     * Joins the ids of "my channels" in their current order, for example ids 5, 2, 9 give
     * "5,2,9,". Cutting the buffer back to the last comma's index gives "5,2,9".
     */
    private fun editMyChannel() {

        var channelId: Int

        val strBuilder = StrBuilder()

        myChannelAdapter?.data?.forEach {

            channelId = it.id

            strBuilder.append(channelId.toString()).append(",")

        }

        // 去掉末尾的逗号
        if (strBuilder.length > 0){

            val lastIndexOf = strBuilder.lastIndexOf(",")

            strBuilder.delTo(lastIndexOf)

        }


        // The server update runs only with a token, and nothing waits for it. onSaveToLocal runs
        // and closes the popup right away, so error toasts go through the application context.
        if (CacheUtils.token.isNotEmpty()){

            RestClient.builder(DataConvert())
                .url("/app/cms/v3/updateUserColumn")
                .params("value",strBuilder.toString())
                .paramsJsonRaw()
                .success(object : ISuccess<String>{
                    override fun onSuccess(response: String?) {

                    }

                })
                .error(object : IError{
                    override fun onError(code: Int, msg: String) {

                        AppGlobals.getApplication().normalShortToast(msg)

                    }

                })
                .failure(object : IFailure{
                    override fun onFailure() {

                        AppGlobals.getApplication().normalShortToast("请求失败")

                    }

                })
                .build()
                .post()

        }

        onSaveToLocal()

    }

    /**
     * Stores the list as JSON, and loadMyHomePageChanel reads it back the next time the popup
     * loads.
     */
    private fun onSaveToLocal() {

        val list = myChannelAdapter?.data ?: listOf()

        val myHomePageChanel = GsonUtils.toJson(list)

        CacheUtils.homePageChanel = myHomePageChanel
        upDataUserColumn = true
        dismiss()

    }


    /**
     * Removal relies on the model's equality; the item comes straight from getItem, so the same
     * instance is removed. The "more channels" grid is then rebuilt so the removed channel shows
     * up there.
     */
    private fun onMyChannelDelete(item: BallNewsLabChildModel?) {

        myChannelAdapter?.data?.remove(item)
        myChannelAdapter?.notifyDataSetChanged()
        notifyMoreChannel()
        val empty = myChannelAdapter?.data?.isEmpty() ?: false

        if (empty){

            myChannelLay?.gone()

        }else {

            myChannelLay?.visible()

        }

    }

    private fun upDataMyChannelTag() {

        mEditQuery?.text = if (isEditMod) "完成" else "编辑"
        myChannelAdapter?.notifyDataSetChanged()

        if (isEditMod){

            mCurrentTag?.text = "点击移除频道"
            mMoreTag?.text = "点击添加频道"

        }else {

            mCurrentTag?.text = "点击前往频道"
            mMoreTag?.text = "点击添加频道"

        }

    }

    /**
     * 请求并且设置我的主页面频道
     */
    private fun loadMyHomePageChanel() {

        // An empty string or "[]" counts as no saved choice, so all columns become my channels and
        // "more channels" ends up empty and hidden.
        val mLs = CacheUtils.homePageChanel

        if (mLs.isNotEmpty() && mLs != "[]"){

            parseMyHomePageChanel(mLs)

        }else {

            myChannelAdapter?.setList(mColumnLs)
            loadMoreChannel()
            upDataMyChannelTag()

        }

    }


    /**
     * With a token, the server's list wins over the cached one, and the parsed cache is passed
     * along only as a fallback. Without a token, the cached list is used as it is.
     */
    private fun parseMyHomePageChanel(homePageChanel: String) {

        val temMyChannel = mutableListOf<BallNewsLabChildModel>()
        val mLs = GsonUtils.fromJson<MutableList<BallNewsLabChildModel>>(homePageChanel,
            TypeBuilder.newInstance(MutableList::class.java)
                .beginSubType(BallNewsLabChildModel::class.java)
                .endSubType()
                .build()
        )
        if (CacheUtils.token.isNotEmpty()){

            requestMyColumn(mLs)

        }else {

            temMyChannel.addAll(mLs)
            myChannelAdapter?.setList(mLs)
            loadMoreChannel()
            upDataMyChannelTag()

        }
    }

    /**
     * The server returns only ids. My channels become the columns in mColumnLs whose id appears in
     * the response, in mColumnLs order: columns 1, 2, 3 and response ids 3, 1 give 1, 3. Ids not
     * found in mColumnLs are dropped.
     */
    private fun requestMyColumn(mLs: MutableList<BallNewsLabChildModel>) {

        val type = TypeBuilder.newInstance(MutableList::class.java)
            .beginSubType(UserColumn::class.java)
            .endSubType()
            .build()

        RestClient.builder(DataConvert(type))
            .url("/app/cms/v3/getUserColumn")
            .paramsJsonRaw()
            .success(object : ISuccess<MutableList<UserColumn>?>{
                override fun onSuccess(response: MutableList<UserColumn>?) {

                    if (!response.isNullOrEmpty()){

                        val temData = mutableListOf<BallNewsLabChildModel>()
                        mColumnLs.forEach { model ->

                            val any = response.any {

                                it.id == model.id

                            }

                            if (any){

                                temData += model

                            }

                        }

                        myChannelAdapter?.setList(temData)

                    }else{

                        // An empty or null response, an error or a failure all fall back to the
                        // cached list.
                        myChannelAdapter?.setList(mLs)

                    }

                    loadMoreChannel()
                    upDataMyChannelTag()

                }

            })
            .error(object : IError{
                override fun onError(code: Int, msg: String) {

                    myChannelAdapter?.setList(mLs)
                    loadMoreChannel()
                    upDataMyChannelTag()

                }

            })
            .failure(object : IFailure{
                override fun onFailure() {

                    myChannelAdapter?.setList(mLs)
                    loadMoreChannel()
                    upDataMyChannelTag()

                }

            })
            .build()
            .post()

    }


    /**
     * The animator is created once on first use and reused each time the popup is shown.
     */
    override fun getPopupAnimator(): PopupAnimator {
        if (translateAnimator == null) {
            translateAnimator = TranslateAnimator(
                getPopupContentView(),
                animationDuration,
                PopupAnimation.TranslateFromRight
            )
        }
        return translateAnimator as PopupAnimator
    }

    /**
     * Only clicks from the "more channels" grid are handled, while the analytics call below runs
     * for any parent.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when(parent?.id){

            R.id.moreChannel->{

                val item = moreChannelAdapter?.getItem(position)
                addChannel(item)

                // Adding a channel also turns editing on, so the change is kept only after the
                // user taps the header button to finish.
                if (!isEditMod){

                    isEditMod = !isEditMod
                    upDataMyChannelTag()

                }

            }

        }
        SensorsDataAutoTrackHelper.trackListView(parent, view, position)

    }

    /**
     * Copies the current list and appends the item only if it is not null and its id is not
     * already present. Duplicates are skipped, so a repeated click changes nothing but still
     * refreshes both grids.
     */
    private fun addChannel(item: BallNewsLabChildModel?) {
        val newList = mutableListOf<BallNewsLabChildModel>()
        val oldList = myChannelAdapter?.data ?: listOf()
        newList.addAll(oldList)

        var isContain = oldList.any { it.id == item?.id }
        if (!isContain && item != null){
            newList += item
        }

        myChannelAdapter?.setList(newList)
        val empty = myChannelAdapter?.data?.isEmpty() ?: false

        if (empty){

            myChannelLay?.gone()

        }else {

            myChannelLay?.visible()

        }

        notifyMoreChannel()

    }

    /**
     * The drag listener is cleared when the popup is dismissed, since it is an inner class that
     * holds a reference to this popup.
     */
    override fun onDismiss() {
        super.onDismiss()
        //Dismiss的时候置空监听
        myChannelAdapter?.draggableModule?.setOnItemDragListener(null)
    }
    /**
     * Holds the channel tapped outside edit mode, and stays null if the popup closes any other
     * way.
     */
    var mShowTargetChannel: BallNewsLabChildModel? = null


}
