package com.lanrolio.kexin.bean;

public class PayBean {
}
