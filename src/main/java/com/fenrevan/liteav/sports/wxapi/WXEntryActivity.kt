package com.fenrevan.liteav.sports.wxapi

import com.umeng.socialize.weixin.view.WXCallbackActivity

// 包名一定要为:应用包名 + .wxapi,参见微信开发文档
class WXEntryActivity : WXCallbackActivity()
