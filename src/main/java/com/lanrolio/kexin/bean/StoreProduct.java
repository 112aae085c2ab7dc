package com.lanrolio.kexin.bean;

import java.io.Serializable;

public class StoreProduct implements Serializable {
}
