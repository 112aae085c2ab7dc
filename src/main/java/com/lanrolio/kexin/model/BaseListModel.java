/*
 * Model with an empty load that only inherits IBaseModel's listener dispatch.
 */
package com.lanrolio.kexin.model;

public class BaseListModel extends IBaseModel {
    @Override
    protected void load() {

    }

}
