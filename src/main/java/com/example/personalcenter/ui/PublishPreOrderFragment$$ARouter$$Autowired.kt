package com.example.personalcenter.ui

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * The route's publishPreOrderData argument (the matches PublishPreOrderListFragment picked) into
 * [PublishPreOrderFragment.mPreOrderBeans], in the shape of ARouter's generated injectors (BaseFragmentEx.onCreate
 * runs it).
 */
class `PublishPreOrderFragment$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as PublishPreOrderFragment
        substitute.arguments?.getParcelableArrayList<com.example.personalcenter.data.PublishPreOrderBean.PreOrderBeanItem>("publishPreOrderData")
            ?.let { substitute.mPreOrderBeans = it }
    }
}
