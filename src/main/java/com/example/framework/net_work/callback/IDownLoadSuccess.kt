package com.example.framework.net_work.callback

/**
 * @describe  下载请求接口
 */
interface IDownLoadSuccess : ISuccess<String?>
