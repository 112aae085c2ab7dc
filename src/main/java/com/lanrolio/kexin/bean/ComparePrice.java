/*
 * Holds a price with a name, a time, an isKexin flag and an int HP, and orders instances by price
 * so a list of them can be sorted. It implements Serializable, and its BigDecimal and String
 * fields are serializable as well.
 */
package com.lanrolio.kexin.bean;

import android.support.annotation.NonNull;

import java.io.Serializable;
import java.math.BigDecimal;

public class ComparePrice implements Serializable, Comparable {

    private BigDecimal price;
    private String name;
    private long time;
    private boolean isKexin;
    private int HP;

    public ComparePrice(BigDecimal price, String name, long time, boolean isKexin) {
        this.price = price;
        this.name = name;
        this.time = time;
        this.isKexin = isKexin;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isKexin() {
        return isKexin;
    }

    public void setKexin(boolean kexin) {
        isKexin = kexin;
    }

    /**
     * HP is reached only through getH and setH, and the constructor leaves it at 0.
     */
    public int getH() {
        return HP;
    }

    public void setH(int h) {
        this.HP = h;
    }

    @Override
    public String toString() {
        return "ComparePrice{" +
                "price=" + price +
                ", name='" + name + '\'' +
                ", time=" + time +
                ", isKexin=" + isKexin +
                ", HP=" + HP +
                '}';
    }

    @Override
    public int compareTo(@NonNull Object o) {
        // Raw Comparable makes the parameter an Object, so passing any other type throws
        // ClassCastException at this cast.
        ComparePrice comparePrice = (ComparePrice) o;
        // A missing price on the other side is checked first and returns -1, and a missing price
        // on this side returns 1, so a null-priced item sorts after one that has a price.
        if (comparePrice.price == null) {
            return -1;
        }
        if (price == null) {
            return 1;
        }
        // BigDecimal.compareTo ignores scale: 2.0 against 2.00 gives 0, and 5.00 against 7.00
        // gives a negative value, so sorting is ascending by price.
        return price.compareTo(comparePrice.price);
    }
}
