/*
 * Article entry built on OnNews with fixed item type 0; an empty image list yields null rather
 * than fristImage.
 */
package com.example.arouter.model.commone.news

class ArticleModel : OnNews() {
    override fun onTopic(): String? {
        // Empty topics gives topic, null topics gives null, otherwise the first entry.
        return if (topics != null && topics!!.isEmpty()) topic else topics?.get(0)
    }

    override fun onContentImage(): String? {
        return if (contentImages != null && contentImages!!.isEmpty()) null
        else contentImages?.get(0)?.imagesUrl
    }

    override fun getItemType(): Int {
        return onItemType()
    }

    companion object {
        fun onItemType(): Int {
            return 0
        }
    }
}
