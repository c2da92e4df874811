/*
 * Wraps a package-private list of CircleList entries in a Serializable holder; the list stays null
 * until setList is called.
 */
package com.prireno.mxn.bean.circle.join;

import com.prireno.mxn.bean.circle.CircleList;

import java.io.Serializable;
import java.util.List;

public class CircleSearchList implements Serializable {
  List<CircleList> list;

  public List<CircleList> getList() {
    return list;
  }

  public void setList(List<CircleList> list) {
    this.list = list;
  }


}
