package com.lanrolio.kexin.bean;

public class FeedBackResultBean {
}
