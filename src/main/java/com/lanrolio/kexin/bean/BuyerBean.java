package com.lanrolio.kexin.bean;

/**
 * A page of buyers (KOC users).
 */
public class BuyerBean extends HttpListResult<BullBean> {
}
