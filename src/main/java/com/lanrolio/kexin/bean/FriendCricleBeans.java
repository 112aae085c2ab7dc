package com.lanrolio.kexin.bean;

/**
 * A page of the friends' circle.
 */
public class FriendCricleBeans extends HttpListResult<RowsBean> {
}
