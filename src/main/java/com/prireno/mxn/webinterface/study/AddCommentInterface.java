/*
 * Posts a comment by a user on a video and returns the result as a CommentMember. inboxJson keys
 * userId, videoId and content from positions 0 to 2, and unboxJson hands getJsonData's output to
 * OperationJson.unboxJsonObject rather than calling Gson directly.
 */
package com.prireno.mxn.webinterface.study;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.prireno.mxn.bean.study.CommentMember;

import java.util.HashMap;
import java.util.Map;

/**
 * 发表评论
 */

public class AddCommentInterface extends WebInterfaceBase<CommentMember> {
    public AddCommentInterface() {
        this.mUrlC = "/api/video/commentAdd";
    }

    @Override
    public String inboxJson(Object[] object) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", object[0]);
        map.put("videoId", object[1]);
        map.put("content", object[2]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public CommentMember unboxJson(String json) {
        return OperationJson.unboxJsonObject(getJsonData(json), CommentMember.class);
    }
}
