package com.lanrolio.kexin.bean.cart.order;

public class DataBean {
}
