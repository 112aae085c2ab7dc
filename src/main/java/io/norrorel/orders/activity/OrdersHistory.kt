/*
 * Activity declared with no body, so all its behaviour comes from BaseActivity.
 */
package io.norrorel.orders.activity

import com.lanrolio.kexin.currentbase.base.BaseActivity

class OrdersHistory : BaseActivity()
