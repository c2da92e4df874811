/*
 * Holds a list of labels, each with a labelId, an id and a title, all Serializable.
 */
package com.prireno.mxn.bean.mall;

import java.io.Serializable;
import java.util.List;

public class MallLabel implements Serializable {
    public List<ListDTO> list;

    public static class ListDTO implements Serializable {
        public String labelId;
        public String id;
        public String title;

    }
}
