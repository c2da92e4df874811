/*
 * Wraps one non-null VideoBean.UserBean in a property that can be replaced.
 */
package com.prireno.mxn.bean.tiktok

class CurUserBean(var userBean: VideoBean.UserBean)
