package com.example.home.ui.sub_page.ball_world_v2

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.MergedDataBinderMapper
import androidx.databinding.ViewDataBinding
import com.example.home.R
import com.example.home.databinding.AuthorHeaderFragmentBindingImpl
import com.example.home.databinding.AuthorProfileFragmentBindingImpl
import com.example.home.databinding.BallLeiFrameFragmentBindingImpl
import com.example.home.databinding.BallWorldWSearchFragmentBindingImpl
import com.example.home.databinding.FragmentMoreExpertBindingImpl
import com.example.home.databinding.FragmentMoreExpertChildBindingImpl
import com.fenrevan.liteav.sports.StartHost
import com.fenrevan.liteav.sports.ui.activity.MainActivity
import me.yokeyword.fragmentation.SupportActivity
import me.yokeyword.fragmentation.SupportFragment

/**
 * The ball-world tab as the home page roots it. Until com.example.home.DataBinderMapperImpl builds, this resolves
 * the ball-world and profile layouts to their bindings the way that mapper does, and MainActivity's home page
 * (HomeFragment, not built yet) is stood for by the ball-world tab.
 */
object BallWorldHost {
    private val layouts = mapOf<Int, (DataBindingComponent?, View) -> ViewDataBinding>(
        R.layout.ball_world_w_search_fragment to ::BallWorldWSearchFragmentBindingImpl,
        R.layout.author_profile_fragment to ::AuthorProfileFragmentBindingImpl,
        R.layout.author_header_fragment to ::AuthorHeaderFragmentBindingImpl,
        R.layout.ball_lei_frame_fragment to ::BallLeiFrameFragmentBindingImpl,
        // these two constructors declare the component @NonNull; the mapper hands it over as it comes (null)
        R.layout.fragment_more_expert to { c, v -> construct(FragmentMoreExpertBindingImpl::class.java, c, v) },
        R.layout.fragment_more_expert_child to { c, v -> construct(FragmentMoreExpertChildBindingImpl::class.java, c, v) },
    )

    private fun construct(cls: Class<out ViewDataBinding>, c: DataBindingComponent?, v: View) =
        cls.getConstructor(DataBindingComponent::class.java, View::class.java).newInstance(c, v)

    private object Mapper : DataBinderMapper() {
        override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int) =
            layouts[layoutId]?.invoke(component, view)

        override fun getDataBinder(component: DataBindingComponent?, views: Array<out View>, layoutId: Int): ViewDataBinding? = null

        override fun getLayoutId(tag: String?) = 0

        override fun convertBrIdToString(localId: Int): String? = null
    }

    private var registered = false

    private fun registerBindings() {
        if (registered) return
        val field = DataBindingUtil::class.java.getDeclaredField("sMapper").apply { isAccessible = true }
        (field.get(null) as MergedDataBinderMapper).addMapper(Mapper)
        registered = true
    }

    /** Starts the main screen and roots [page] in it (the ball-world tab, or a page the tests open directly). */
    fun <F : SupportFragment> open(host: StartHost, page: F): F {
        registerBindings()
        val activity = host.launch(MainActivity::class.java)
        (activity as SupportActivity).loadRootFragment(com.fenrevan.liteav.sports.R.id.mRootContainer, page)
        host.runUntil(3) { page.view != null }
        return page
    }

    /** The fragment on top of the activity's stack. */
    fun top(host: StartHost): SupportFragment? =
        (host.top as SupportActivity).supportFragmentManager.fragments.filterIsInstance<SupportFragment>().lastOrNull()

    /** The texts of the views under [root] that are shown, depth first. */
    fun texts(root: View?): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotEmpty()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        root?.let { walk(it) }
        return out
    }

    /** The shown view under [root] with this text. */
    fun viewWithText(root: View?, text: String): View? {
        if (root == null || root.visibility != View.VISIBLE) return null
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) viewWithText(root.getChildAt(i), text)?.let { return it }
        return null
    }
}
