/*
 * Chooses which child page fills mInfoContent: the paying page when the user is not a VIP and the
 * match is not over, otherwise the information page, which first receives the latest match detail.
 * The detail comes from the parent fragment's BallGameDetailsViewModel, observed from initView and
 * cached. The choice is made in lazyInit and again whenever the event bus delivers
 * "RequiredUserInfo", so a change of user state switches pages. matchId and matchType travel from
 * newInstance through the arguments to the information page in onCreate.
 */
package com.example.home.ui.sub_page.ball_game.information

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.example.arouter.globle_data.UserInfoManger
import com.example.framework.annotation.BindEventBus
import com.example.framework.event.MessageWrap
import com.example.framework.ui.LazyFragment
import com.example.framework.ui.lazyloader.LazyLoaderViewModel
import com.example.home.R
import com.example.home.databinding.InformationFragmentBinding
import com.example.home.ui.bean.MatchDetail
import com.example.home.ui.sub_page.ball_game.controller.BootPanelController
import com.example.home.ui.sub_page.ball_game.information.child.show_info.ShowInformationFragment
import com.example.home.ui.sub_page.ball_game.information.child.show_paying.ShowPayingFragment
import com.example.home.viewmodel.BallGameDetailsViewModel

@BindEventBus
class InformationFragment:LazyFragment<InformationFragmentBinding,InformationViewModel>(),
    BootPanelController {
    
    private val mShowInformation=ShowInformationFragment.newInstance()
    private val mShowPaying=ShowPayingFragment.newInstance()
    
    /**
     * Order must match the companion's index constants: 0 is the information page, 1 the paying
     * page.
     */
    private val mSubFragment=arrayOf<LazyFragment<out ViewDataBinding,out LazyLoaderViewModel>>(
        mShowInformation,
        mShowPaying
    )
    
    private var mCurrentIndex=0//当前fragment下标
    private var mPreIndex=-1//上一个fragment下标
    private var matchId:String=""
    private var matchType:String=""
    
    private var isViewInit=false//视图是否初始化成功
    
    private var matchDetail: MatchDetail? = null
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments become empty strings, so the information page never receives null ids.
        matchId=arguments?.getString("matchId") ?: ""
        matchType=arguments?.getString("matchType") ?: ""
        mShowInformation.matchId=matchId
        mShowInformation.matchType=matchType
    }
    
    //消息
    override fun onHandMessage(msg: MessageWrap?) {
        super.onHandMessage(msg)
        when(msg?.message){
            "RequiredUserInfo"->{
                // Same decision as lazyInit. Another child on top is replaced; with no child yet,
                // or the target already on top, the target is loaded as root.
                if (!isVip()&&!isMatchOver()){
                    if (getTopChildFragment()!=mSubFragment[mShowPayingIndex]&&getTopChildFragment()!=null){
                        replaceFragment(mSubFragment[mShowPayingIndex],false)
                    }else{
                        loadRootFragment(R.id.mInfoContent,mSubFragment[mShowPayingIndex])
                    }
                }else{
                    val mData=getTopChildFragment()
                    // matchDetail is still null here if the parent's LiveData has not delivered a
                    // value yet.
                    mShowInformation.withMatchDetail(matchDetail)
                    if (mData!=mSubFragment[mShowInformationIndex]&&mData!=null){
                        replaceFragment(mSubFragment[mShowInformationIndex],false)
                    }else{
                        loadRootFragment(R.id.mInfoContent,mSubFragment[mShowInformationIndex])
                    }
                }
            }
        }
    }
    
    private fun isMatchOver():Boolean{
        // A null matchDetail makes both checks false, so before the detail arrives a non-VIP user
        // gets the paying page.
        return matchDetail?.matchStatus() == 10 || matchDetail?.matchStatus() == 8
    }
    
    private fun isVip():Boolean{
        val userInfo = UserInfoManger.getUserInfo()
        // No logged-in user counts as non-VIP; either of the two flags being true is enough.
        return userInfo?.isVip_2()==true||userInfo?.isVipM2_2()==true
    }
    
    //数据懒加载
    override fun lazyInit() {
        if (!isVip()&&!isMatchOver()){
            if (getTopChildFragment()!=mSubFragment[mShowPayingIndex]&&getTopChildFragment()!=null){
                replaceFragment(mSubFragment[mShowPayingIndex],false)
            }else{
                loadRootFragment(R.id.mInfoContent,mSubFragment[mShowPayingIndex])
            }
        }else{
            val mData=getTopChildFragment()
            mShowInformation.withMatchDetail(matchDetail)
            if (mData!=mSubFragment[mShowInformationIndex]&&mData!=null){
                replaceFragment(mSubFragment[mShowInformationIndex],false)
            }else{
                loadRootFragment(R.id.mInfoContent,mSubFragment[mShowInformationIndex])
            }
        }
    }
    
    override fun createView(): View? {
        val userInfo = UserInfoManger.getUserInfo()
        // A logged-in user whose isVip_2 is false gets the paying page's own view; a null user or
        // isVip_2 true gives null.
        return if (userInfo != null && !userInfo.isVip_2()) {
            (mSubFragment[mShowPayingIndex] as ShowPayingFragment).createView()
        } else {
            null
        }
    }
    
    //初始化视图
    override fun initView(view: View) {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed; the value is
        // only cached and is read at the next page decision.
        requiredParentViewModel().matchDetail.observe(viewLifecycleOwner){
            matchDetail=it
        }
    }
    
    private fun requiredParentViewModel():BallGameDetailsViewModel{
        // requireParentFragment throws when there is no parent; keying the provider by the
        // parent's store gives every caller asking this way one shared instance.
        return ViewModelProvider(requireParentFragment() as ViewModelStoreOwner).get(
            BallGameDetailsViewModel::class.java)
    }
    
    override fun immersionBarEnabled(): Boolean {
        return false
    }
    
    //管理ViewModel存储区
    override fun requiredViewModelStoreOwner(): ViewModelStoreOwner {
        // InformationViewModel is therefore scoped to this fragment rather than to its parent.
        return this
    }
    
    //返回键捕获
    override fun onBackPressedSupport(): Boolean {
        return false
    }
    
    override fun getLayoutId_2(): Int {
        return R.layout.information_fragment
    }
    
    override fun requireClass(): Class<InformationViewModel> {
        return InformationViewModel::class.java
    }

    companion object {
        fun newInstance(matchId: String, matchType: String) = InformationFragment().apply {
            arguments = bundleOf("matchId" to matchId, "matchType" to matchType)
        }

        const val mShowInformationIndex=0

        const val mShowPayingIndex=1
    }
}
