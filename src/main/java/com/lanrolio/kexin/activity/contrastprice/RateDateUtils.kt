/*
 * Helpers for a price trend bar chart. rateOfChangePrice gives each of the first four price
 * entries a height level from 1 to 4 in its h field. settIngHeight turns such a level into a bar's
 * size and top margin inside a LinearLayout.
 */
package com.lanrolio.kexin.activity.contrastprice

import android.view.View
import android.widget.LinearLayout
import com.lanrolio.kexin.bean.ComparePrice
import com.lanrolio.kexin.utils.ScreenUtils
import com.lanrolio.kexin.utils.UIUtils

object RateDateUtils {
    /**
     * Needs at least four entries, since indices 0 to 3 are read, and entries after the fourth are
     * not touched. The first level is always 1. Each step to the next entry keeps the level when
     * the two prices compare equal or either is null, and raises it by one otherwise, whether the
     * price rises or falls. Example: prices 10, 12, 12, 9 give levels 1, 2, 2, 3.
     */
    fun rateOfChangePrice(comparePrice: List<ComparePrice>) {
        //相邻两段价格不同时高度等级加1，相同时保持不变（等级1-4）
        UIUtils.compare(comparePrice[0].price, comparePrice[1].price)
        if (comparePrice[0].price == null || comparePrice[1].price == null || UIUtils.compare(comparePrice[0].price, comparePrice[1].price) == 0) {//相等 高度都为1
            comparePrice[0].h = 1
            comparePrice[1].h = 1
            if (comparePrice[1].price == null || comparePrice[2].price == null || UIUtils.compare(comparePrice[1].price, comparePrice[2].price) == 0) {
                comparePrice[1].h = 1
                comparePrice[2].h = 1
                if (comparePrice[2].price == null || comparePrice[3].price == null || UIUtils.compare(comparePrice[2].price, comparePrice[3].price) == 0) {
                    comparePrice[2].h = 1
                    comparePrice[3].h = 1
                } else {
                    comparePrice[2].h = 1
                    comparePrice[3].h = 2
                }
            } else {
                comparePrice[1].h = 1
                comparePrice[2].h = 2

                if (comparePrice[2].price == null || comparePrice[3].price == null || UIUtils.compare(comparePrice[2].price, comparePrice[3].price) == 0) {
                    comparePrice[2].h = 2
                    comparePrice[3].h = 2
                } else {
                    comparePrice[2].h = 2
                    comparePrice[3].h = 3
                }

            }
        } else {
            comparePrice[0].h = 1
            comparePrice[1].h = 2
            if (comparePrice[1].price == null || comparePrice[2].price == null || UIUtils.compare(comparePrice[1].price, comparePrice[2].price) == 0) {
                comparePrice[1].h = 2
                comparePrice[2].h = 2
                if (comparePrice[2].price == null || comparePrice[3].price == null || UIUtils.compare(comparePrice[2].price, comparePrice[3].price) == 0) {
                    comparePrice[2].h = 2
                    comparePrice[3].h = 2
                } else {
                    comparePrice[2].h = 2
                    comparePrice[3].h = 3
                }

            } else {
                comparePrice[1].h = 2
                comparePrice[2].h = 3
                if (comparePrice[2].price == null || comparePrice[3].price == null || UIUtils.compare(comparePrice[2].price, comparePrice[3].price) == 0) {
                    comparePrice[2].h = 3
                    comparePrice[3].h = 3
                } else {
                    comparePrice[2].h = 3
                    comparePrice[3].h = 4
                }

            }

        }
    }

    /**
     * The view's layoutParams must be LinearLayout.LayoutParams or the cast throws. Height plus
     * top margin is 17dp at every level (7+10, 9+8, 11+6, 13+4), so taller bars grow upward from a
     * shared bottom line. A level outside 1 to 4 only sets the width to MATCH_PARENT.
     */
    fun settIngHeight(view: View, h: Int) {
        val params = view.layoutParams as LinearLayout.LayoutParams
        params.width = LinearLayout.LayoutParams.MATCH_PARENT
        when (h) {
            1 -> {
                params.height = ScreenUtils.dip2px(7f)
                params.setMargins(0, ScreenUtils.dip2px(10f), 0, 0)
            }
            2 -> {
                params.height = ScreenUtils.dip2px(9f)
                params.setMargins(0, ScreenUtils.dip2px(8f), 0, 0)
            }
            3 -> {
                params.height = ScreenUtils.dip2px(11f)
                params.setMargins(0, ScreenUtils.dip2px(6f), 0, 0)
            }
            4 -> {
                params.height = ScreenUtils.dip2px(13f)
                params.setMargins(0, ScreenUtils.dip2px(4f), 0, 0)
            }
        }
        // Assigning the params back is what makes the view take the new size.
        view.layoutParams = params
    }
}
