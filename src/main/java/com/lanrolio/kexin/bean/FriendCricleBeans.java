package com.lanrolio.kexin.bean;

public class FriendCricleBeans extends HttpListResult<RowsBean> {
}
