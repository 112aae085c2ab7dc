package com.lanrolio.kexin.model;

/**
 * Model类用来监听变化的接口
 */

public interface IBaseModelListener {
}
