// Stand-in for UltraViewPager (not served): only its Orientation, which indicator builders take.
package com.tmall.ultraviewpager;

public class UltraViewPager {
    public enum Orientation {
        HORIZONTAL, VERTICAL
    }
}
