package com.example.framework.global

/**
 * Keys for Configurator. Latte reads APPLICATION_CONTEXT, HANDLER, APP_VERSION, COOKIEJAR and
 * NATIVE_API_HOST.
 */
enum class ConfigKeys {
    NATIVE_API_HOST,
    WEB_API_HOST,

    //系统级别 context 请勿手动干预
    APPLICATION_CONTEXT,

    //标记配置完成
    CONFIG_READY,

    //应用图标
    ICON,

    //延迟初始化
    LOADER_DELAYED,

    INTERCEPTOR,

    //微信 呼起支付 的 appid
    WE_CHAT_APP_ID,

    //微信支付的 appsecret
    WE_CHAT_APP_SECRET,
    ACTIVITY,
    HANDLER,
    JAVASCRIPT_INTERFACE,
    WEB_HOST,
    RestActivityTheme,
    APP_VERSION,
    USER_AGENTS,
    COOKIE,
    COOKIEJAR;
}
