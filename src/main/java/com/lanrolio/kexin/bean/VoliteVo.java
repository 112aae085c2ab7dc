/*
 * Adds one private name string field to Basebean.
 */
package com.lanrolio.kexin.bean;

public class VoliteVo extends Basebean{

    private String name;
}
