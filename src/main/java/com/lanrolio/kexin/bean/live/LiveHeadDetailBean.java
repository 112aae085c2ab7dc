package com.lanrolio.kexin.bean.live;

public class LiveHeadDetailBean {
}
