/*
 * Shows a store's title, city and address in a dialog 70% of the screen wide, with an icon drawn
 * in front of the address. onCreate inflates the layout and binds the text views, so the setters
 * only take effect after onCreate has run; before that the fields are null and the safe calls do
 * nothing. Each setter returns the dialog for chaining.
 */
package com.example.cart.dialog

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.support.annotation.RequiresApi
import android.text.SpannableString
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.example.cart.R
import com.lanrolio.kexin.widgets.BaseDialog
import com.lanrolio.kexin.widgets.CenterAlignImageSpan

class OrderDetailsStoreInfoDialog(context: Context) : BaseDialog(context) {

    private var tvStoreTitle: TextView? = null
    private var tvCityInfo: TextView? = null
    private var tvAddressInfo: TextView? = null
    private var tvComBtn: TextView? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.order_details_store_info_dialog)
        getWindow()?.setWindowAnimations(R.style.CommonDialogAnimation)
        setWidthAndHeight((context.resources.displayMetrics.widthPixels * 0.7).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        tvStoreTitle = findViewById<TextView>(R.id.tv_store_title)
        tvCityInfo = findViewById<TextView>(R.id.tv_city_info)
        tvAddressInfo = findViewById<TextView>(R.id.tv_address_info)
        // Tapping the address line dismisses the dialog, the same as the confirm button.
        tvAddressInfo!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                dismiss()
            }
        })
        // In the platform Dialog, enabling outside-touch cancel also turns cancelable back on.
        // After this call, both outside touch and back press dismiss the dialog, overriding the
        // two false settings above.
        setCanceledOnTouchOutside(true)
        tvComBtn = findViewById<TextView>(R.id.tv_confirm_btn)
        tvComBtn!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                dismiss()
            }
        })
    }

    /**
     * A null title shows as empty text.
     */
    fun setStoreTitleInfo(titleInfo: String?): OrderDetailsStoreInfoDialog {
        tvStoreTitle?.setText(if (titleInfo == null) "" else titleInfo)
        return this
    }

    fun setCityInfo(cityInfo: String?): OrderDetailsStoreInfoDialog {
        tvCityInfo?.setText(if (cityInfo == null) "" else cityInfo)
        return this
    }

    /**
     * Context.getDrawable(int) exists only from API 21, so this setter must not run on older
     * versions.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun setAddressInfo(addressInfo: String?): OrderDetailsStoreInfoDialog {
        // The two leading spaces give the icon span a character to cover at index 0 and keep a gap
        // before the text. For example, "abc" becomes "  abc", with the icon over the first space.
        var info = "  ${addressInfo ?: ""}"
        val spannableString = SpannableString(info)
        val drawable = context.getDrawable(R.drawable.icon_order_address)
        // An ImageSpan drawable needs bounds to draw. Its minimum size is used as the drawn size.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        val imageSpan = CenterAlignImageSpan(drawable)
        // The span covers only the first character, from 0 up to 1.
        spannableString.setSpan(imageSpan, 0, 1, 1)
        tvAddressInfo?.setText(spannableString)
        return this
    }
}
