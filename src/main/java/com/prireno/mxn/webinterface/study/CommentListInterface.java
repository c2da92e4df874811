/*
 * Fetches one page of comments on a video and parses it as a CommentMemberPage. inboxJson keys
 * userId, videoId and page from positions 0 to 2, and unboxJson passes getJsonData's output to
 * OperationJson.unboxJsonObjectTemp.
 */
package com.prireno.mxn.webinterface.study;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.prireno.mxn.bean.study.CommentMemberPage;

import java.util.HashMap;
import java.util.Map;

public class CommentListInterface extends WebInterfaceBase<CommentMemberPage> {
    public CommentListInterface() {
        this.mUrlC = "/api/video/commentList";
    }

    @Override
    public String inboxJson(Object[] object) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", object[0]);
        map.put("videoId", object[1]);
        // The page value is forwarded as given, and no default or range check is applied here.
        map.put("page", object[2]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public CommentMemberPage unboxJson(String json) {
        return OperationJson.unboxJsonObjectTemp(getJsonData(json), CommentMemberPage.class);
    }
}
