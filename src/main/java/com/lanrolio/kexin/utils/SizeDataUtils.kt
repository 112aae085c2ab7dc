/*
 * Builds fixed option lists: letter size labels, numeric half-step sizes, two sets of slash-form
 * labels, and promotion types each paired with a numeric code. Every size property is a custom
 * getter that creates a new ArrayList on each read. Two reads therefore never share a list or its
 * beans, and a caller may edit entries freely. All size beans are created with false as their
 * second argument. getPromotionList follows the same pattern, building eleven
 * PromotionDiscountBean objects with the no-arg constructor and then setting code and description.
 */
package com.lanrolio.kexin.utils

import com.lanrolio.kexin.bean.CurrentDataBean
import com.lanrolio.kexin.bean.PromotionDiscountBean

object SizeDataUtils {
    /**
     * Eleven labels in ascending order from XXS to 6XL; the 2XL to 6XL entries use a number prefix
     * rather than repeated X.
     */
    val chineseSize:ArrayList<CurrentDataBean> get(){
        var chineseList:ArrayList<CurrentDataBean> = ArrayList<CurrentDataBean>()
        chineseList.add(CurrentDataBean("XXS",false))
        chineseList.add(CurrentDataBean("XS",false))
        chineseList.add(CurrentDataBean("S",false))
        chineseList.add(CurrentDataBean("M",false))
        chineseList.add(CurrentDataBean("L",false))
        chineseList.add(CurrentDataBean("XL",false))
        chineseList.add(CurrentDataBean("2XL",false))
        chineseList.add(CurrentDataBean("3XL",false))
        chineseList.add(CurrentDataBean("4XL",false))
        chineseList.add(CurrentDataBean("5XL",false))
        chineseList.add(CurrentDataBean("6XL",false))
        return chineseList
    }

    /**
     * Sixty entries are built in two runs of half steps. The range 34 to 45.5 gives (45.5 - 34) /
     * 0.5 + 1 = 24 values, then 16 to 33.5 gives 36 more. The list is therefore not numerically
     * sorted: index 24 holds 16, right after 45.5 at index 23.
     */
    val europeSize:ArrayList<CurrentDataBean> get(){
        var europeList:ArrayList<CurrentDataBean> = ArrayList<CurrentDataBean>()
        europeList.add(CurrentDataBean("34",false))
        europeList.add(CurrentDataBean("34.5",false))
        europeList.add(CurrentDataBean("35",false))
        europeList.add(CurrentDataBean("35.5",false))
        europeList.add(CurrentDataBean("36",false))
        europeList.add(CurrentDataBean("36.5",false))
        europeList.add(CurrentDataBean("37",false))
        europeList.add(CurrentDataBean("37.5",false))
        europeList.add(CurrentDataBean("38",false))
        europeList.add(CurrentDataBean("38.5",false))
        europeList.add(CurrentDataBean("39",false))
        europeList.add(CurrentDataBean("39.5",false))
        europeList.add(CurrentDataBean("40",false))
        europeList.add(CurrentDataBean("40.5",false))
        europeList.add(CurrentDataBean("41",false))
        europeList.add(CurrentDataBean("41.5",false))
        europeList.add(CurrentDataBean("42",false))
        europeList.add(CurrentDataBean("42.5",false))
        europeList.add(CurrentDataBean("43",false))
        europeList.add(CurrentDataBean("43.5",false))
        europeList.add(CurrentDataBean("44",false))
        europeList.add(CurrentDataBean("44.5",false))
        europeList.add(CurrentDataBean("45",false))
        europeList.add(CurrentDataBean("45.5",false))

        // The second run starts here, below every value of the first run, and ends at 33.5, just
        // under the first run's starting value of 34.
        europeList.add(CurrentDataBean("16",false))
        europeList.add(CurrentDataBean("16.5",false))
        europeList.add(CurrentDataBean("17",false))
        europeList.add(CurrentDataBean("17.5",false))
        europeList.add(CurrentDataBean("18",false))
        europeList.add(CurrentDataBean("18.5",false))
        europeList.add(CurrentDataBean("19",false))
        europeList.add(CurrentDataBean("19.5",false))
        europeList.add(CurrentDataBean("20",false))
        europeList.add(CurrentDataBean("20.5",false))
        europeList.add(CurrentDataBean("21",false))
        europeList.add(CurrentDataBean("21.5",false))
        europeList.add(CurrentDataBean("22",false))
        europeList.add(CurrentDataBean("22.5",false))
        europeList.add(CurrentDataBean("23",false))
        europeList.add(CurrentDataBean("23.5",false))
        europeList.add(CurrentDataBean("24",false))
        europeList.add(CurrentDataBean("24.5",false))
        europeList.add(CurrentDataBean("25",false))
        europeList.add(CurrentDataBean("25.5",false))
        europeList.add(CurrentDataBean("26",false))
        europeList.add(CurrentDataBean("26.5",false))
        europeList.add(CurrentDataBean("27",false))
        europeList.add(CurrentDataBean("27.5",false))
        europeList.add(CurrentDataBean("28",false))
        europeList.add(CurrentDataBean("28.5",false))
        europeList.add(CurrentDataBean("29",false))
        europeList.add(CurrentDataBean("29.5",false))
        europeList.add(CurrentDataBean("30",false))
        europeList.add(CurrentDataBean("30.5",false))
        europeList.add(CurrentDataBean("31",false))
        europeList.add(CurrentDataBean("31.5",false))
        europeList.add(CurrentDataBean("32",false))
        europeList.add(CurrentDataBean("32.5",false))
        europeList.add(CurrentDataBean("33",false))
        europeList.add(CurrentDataBean("33.5",false))
        return europeList
    }

    /**
     * Ten labels. The number before the slash never decreases along the list, and 150, 170 and 180
     * each appear twice with different numbers after the slash.
     */
    val makeUpSize:ArrayList<CurrentDataBean> get(){
        var makeUp:ArrayList<CurrentDataBean> = ArrayList<CurrentDataBean>()
        makeUp.add(CurrentDataBean("150/72A",false))
        makeUp.add(CurrentDataBean("150/76A",false))
        makeUp.add(CurrentDataBean("155/80A",false))
        makeUp.add(CurrentDataBean("160/84A",false))
        makeUp.add(CurrentDataBean("165/88A",false))
        makeUp.add(CurrentDataBean("170/92A",false))
        makeUp.add(CurrentDataBean("170/96A",false))
        makeUp.add(CurrentDataBean("175/104A",false))
        makeUp.add(CurrentDataBean("180/108A",false))
        makeUp.add(CurrentDataBean("180/112A",false))
        return makeUp
    }

    /**
     * Twenty labels. The number before the slash never decreases, and the number after it rises by
     * 2 or 4 at every step but the last.
     */
    val bottomMakeSize:ArrayList<CurrentDataBean> get(){
        var makeUp:ArrayList<CurrentDataBean> = ArrayList<CurrentDataBean>()
        makeUp.add(CurrentDataBean("150/56A",false))
        makeUp.add(CurrentDataBean("155/60A",false))
        makeUp.add(CurrentDataBean("155/62A",false))
        makeUp.add(CurrentDataBean("160/64A",false))
        makeUp.add(CurrentDataBean("160/66A",false))
        makeUp.add(CurrentDataBean("165/68A",false))
        makeUp.add(CurrentDataBean("165/70A",false))
        makeUp.add(CurrentDataBean("170/72A",false))
        makeUp.add(CurrentDataBean("170/74A",false))
        makeUp.add(CurrentDataBean("170/76A",false))
        makeUp.add(CurrentDataBean("170/78A",false))
        makeUp.add(CurrentDataBean("175/80A",false))
        makeUp.add(CurrentDataBean("175/82A",false))
        makeUp.add(CurrentDataBean("175/84A",false))
        makeUp.add(CurrentDataBean("175/86A",false))
        makeUp.add(CurrentDataBean("180/88A",false))
        makeUp.add(CurrentDataBean("180/90A",false))
        makeUp.add(CurrentDataBean("180/92A",false))
        makeUp.add(CurrentDataBean("180/94A",false))
        // This last entry breaks the rising second number: 185/92A follows 180/94A, so sorting by
        // the number after the slash would not leave it last.
        makeUp.add(CurrentDataBean("185/92A",false))
        return makeUp
    }

    /**
     * Codes 1 to 11 each appear exactly once but are added in the order 5, 6, 7, 1, 2, 3, 4, 8, 9,
     * 10, 11. A code therefore cannot be used as a list index: index 0 holds code 5 and index 3
     * holds code 1, so lookups must search by the code field.
     */
    fun getPromotionList():ArrayList<PromotionDiscountBean>{
        var makeUp:ArrayList<PromotionDiscountBean> = ArrayList<PromotionDiscountBean>()
        var item1= PromotionDiscountBean()
        // Codes 5 to 7 name a discount, a platform subsidy and a fixed price, and they sit ahead
        // of the threshold-based types.
        item1.code = 5
        item1.description = "打折优惠"
        makeUp.add(item1)
        var item2= PromotionDiscountBean()
        item2.code = 6
        item2.description = "平台补贴"
        makeUp.add(item2)
        var item3= PromotionDiscountBean()
        item3.code = 7
        item3.description = "一口价"
        makeUp.add(item3)
        var item4= PromotionDiscountBean()
        // Codes 1 to 4 are the threshold types: a money reduction or a discount triggered once an
        // amount or an item count is reached.
        item4.code = 1
        item4.description = "满金额减钱"
        makeUp.add(item4)
        var item5= PromotionDiscountBean()
        item5.code = 2
        item5.description = "满金额打折"
        makeUp.add(item5)
        var item6= PromotionDiscountBean()
        item6.code = 3
        item6.description = "满件数打折"
        makeUp.add(item6)
        var item7= PromotionDiscountBean()
        item7.code = 4
        item7.description = "满件数减钱"
        makeUp.add(item7)
        var item8= PromotionDiscountBean()
        // Codes 8 to 10 give a coupon or a gift once an amount or an item count is reached, and
        // code 11 is a member discount amount.
        item8.code = 8
        item8.description = "满金额返优惠券"
        makeUp.add(item8)
        var item9= PromotionDiscountBean()
        item9.code = 9
        item9.description = "满金额送赠品"
        makeUp.add(item9)
        var item10= PromotionDiscountBean()
        item10.code = 10
        item10.description = "满件送赠品"
        makeUp.add(item10)
        var item11= PromotionDiscountBean()
        item11.code = 11
        item11.description = "会员优惠金额"
        makeUp.add(item11)
        return makeUp
    }
}
