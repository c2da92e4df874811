/*
 * Holds a comment's text, author, like count and liked flag.
 */
package com.prireno.mxn.bean.tiktok

class CommentBean {
    private var content: String? = null

    fun setContent(content: String?) {
        this.content = content
    }

    /**
     * Returns "" when no text was set or when it was set to null.
     */
    fun getContent(): String {
        return content ?: ""
    }

    var userBean: VideoBean.UserBean? = null
    var likeCount = 0
    var isLiked: Boolean = false
}
