/*
 * Only nests three empty static classes, one per level, with no fields or behaviour.
 */
package com.lanrolio.kexin.widgets.adressw.addressselector;

/**
 * Three-level area tree (datas, their children, and theirs) as a selector request carries it.
 */
public class AddressSelectorReq {

    public static class DatasBean {

        public static class ChildrenBeanX {

            public static class ChildrenBean {
            }
        }
    }
}
