/*
 * Holds a list of music entries, each with a string status flag that clearStatus sets back to "0"
 * across the whole list.
 */
package com.prireno.mxn.bean.union;

import java.io.Serializable;
import java.util.List;

public class UnionActivityMusicBean  implements Serializable {


    public List<ListDTO> list;

    /**
     * Writes "0" into every entry's status; throws NullPointerException if list was never assigned
     * and does nothing on an empty list.
     */
    public void clearStatus(){
        for(int i=0;i<list.size();i++){
            list.get(i).status = "0";
        }
    }

    public static class ListDTO implements Serializable {
        /**
         * musicId : id
         * title :  标题
         * src : 音频地址
         * type : 1流行 2节奏 3古风
         * createdAt : 添加时间
         */

        public String musicId;
        public String title;
        public String src;
        public String type;
        public String createdAt;
        /**
         * New entries start at "0", the same value clearStatus writes back.
         */
        public String status = "0";

    }
}
