/*
 * Binds each Promotion into a card for a RecyclerView through BaseQuickAdapter: a header whose
 * title, tag text and small logo depend on scopeType, a row of label tags, then up to two product
 * tiles taken from kocSpus. Each tile starts an image load through GlideUtils with a listener that
 * hides the tile's cover overlay once the drawable is ready. A tile whose product has no kocSku
 * shows its name and price cover images instead of text. Tile clicks go straight to
 * onItemClickListener with the adapter position plus one and the tile number, while the header
 * title views are registered through addOnClickListener. serverTime is only stored and returned by
 * its accessors and is not read during binding.
 */
package com.lanrolio.kexin.activity.polymerization.horizontalscrollcard

import android.annotation.SuppressLint
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lanrolio.kexin.R
import com.lanrolio.kexin.bean.Promotion
import com.lanrolio.kexin.bean.cart.order.KocSpuBean
import com.lanrolio.kexin.customViews.RadiuTextView
import com.lanrolio.kexin.utils.GlideUtils
import com.lanrolio.kexin.utils.StringUtils
import com.lanrolio.kexin.utils.UIUtils
import com.lanrolio.kexin.utils.compressutils.URLImageGetter
import com.lanrolio.kexin.widgets.AlineTagStreamTag

class HorizontalScrolAdapter(listData: List<Promotion>,
                             var onItemClickListener: HorizontalScrolGradFragment.OnGoodsItemClickListener?
)
	: BaseQuickAdapter<Promotion, BaseViewHolder>(R.layout.item_home_horizontal_cart, listData) {
	private var serverTime: Long = 0

	fun getServerTime(): Long {
		return serverTime
	}

	fun setServerTime(serverTime: Long) {
		this.serverTime = serverTime
	}

	/**
	 * Rows are recycled, so each branch below sets visibility explicitly rather than relying on
	 * layout defaults; a null holder or item leaves the row as it was.
	 */
	override fun convert(helper: BaseViewHolder?, item: Promotion?) {
		if(helper==null||item==null){
			return
		}
		//头部布局
		val tvStoreTitle=helper.getView<TextView>(R.id.tv_store_title)
		// Only scopeType 2, 3, 4 and 6 have a branch; for any other value the title, type tag and
		// small logo are not written in this call.
		when(item.scopeType){
			2->{
				// When a store name exists the title joins store and mall with a middle dot, e.g.
				// store "A" and mall "B" give "A·B"; otherwise the mall name is shown alone.
				tvStoreTitle.text=if(item.store?.name!=null) "${item.store?.name}·${item.mall?.name}" else item.mall?.name
				helper.getView<RadiuTextView>(R.id.tv_type).text="商场促销中"
				GlideUtils.loadImageView(mContext, item.store?.logo?:"", helper.getView(R.id.iv_store_small_cover), R.drawable.icon_goods_placeholder)
			}
			3->{
				// Falls back to the city name when the mall has no name.
				tvStoreTitle.text=if(item.mall?.name!=null) item.mall?.name else item.city?.city
				helper.getView<RadiuTextView>(R.id.tv_type).text="商场促销中"
				GlideUtils.loadImageView(mContext, item.mall?.logo?:"", helper.getView(R.id.iv_store_small_cover), R.drawable.icon_goods_placeholder)
			}
			4->{
				tvStoreTitle.text=item.brand?.name?:""
				helper.getView<RadiuTextView>(R.id.tv_type).text="品牌促销中"
				GlideUtils.loadImageView(mContext, item.brand?.logo?:"", helper.getView(R.id.iv_store_small_cover), R.drawable.icon_goods_placeholder)
			}
			6->{
				tvStoreTitle.text=item.koc?.nickName?:""
				helper.getView<RadiuTextView>(R.id.tv_type).text="促销中"
				GlideUtils.loadImageView(mContext, item.koc?.icon?:"", helper.getView(R.id.iv_store_small_cover), R.drawable.icon_goods_placeholder)
			}
		}
		// Runs after the title text is set because addActionIconFor reads tv.text and rebuilds it
		// with the icon in front.
		item.pic1Url?.let {
			if(it.isNotEmpty()){
				addActionIconFor(tvStoreTitle, it)
			}
		}

		//促销标签
		val mFlPriceContainers: AlineTagStreamTag = helper.getView<AlineTagStreamTag>(R.id.line_labels)
		//商品标签
		mFlPriceContainers.addSubviews(item.selfBrief.toMutableList(), R.layout.gd_item_text, R.id.haha)
		// With no products only the header clicks are registered and both tiles are left
		// untouched.
		if (item.kocSpus == null || item.kocSpus.isEmpty()) {
			helper.addOnClickListener(R.id.tv_store_title)
			helper.addOnClickListener(R.id.all_title)
			return
		}

		//第一个商品
		val kocSpuBean = item.kocSpus[0]

		// Name and price covers are hidden and the image overlay is shown until Glide reports the
		// image ready.
		helper.getView<ImageView>(R.id.goods_name_cover_1).visibility = View.GONE
		helper.getView<ImageView>(R.id.goods_price_cover_1).visibility = View.GONE
		helper.getView<ImageView>(R.id.iv_goods_1_cover).visibility = View.VISIBLE
		// Both callbacks return false, so Glide still sets the drawable (or error handling) on the
		// target; on failure the overlay stays visible.
		GlideUtils.loadImageView(mContext, kocSpuBean?.minPic?:"", helper.getView(R.id.iv_goods_cover1), R.drawable.img_groupbooking_placeholder, object : RequestListener<Drawable> {
			override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
				return false
			}

			override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
				helper.getView<ImageView>(R.id.iv_goods_1_cover).visibility = View.GONE
				return false
			}

		})

		// Without a SKU there is no price to show, so the placeholder covers appear and no click
		// listener is attached to this tile.
		if (null == kocSpuBean.kocSku) {
			helper.getView<ImageView>(R.id.goods_name_cover_1).visibility = View.VISIBLE
			helper.getView<ImageView>(R.id.goods_price_cover_1).visibility = View.VISIBLE
		} else {

		//第一个商品的拼接拼购标签
		if (null != kocSpuBean.kocSku.promotionGroupBuy) {
			helper.getView<ImageView>(R.id.pin_icon1).visibility = View.VISIBLE
			// The group-buy price shown here comes from groupBuyPrice, with the currency mark from
			// rem_mark in front.
			helper.setText(R.id.tv_price1, StringUtils.getSpannable("" + mContext.resources.getString(R.string.rem_mark) + "${UIUtils.bigDecimalToDoublePrice(kocSpuBean.kocSku?.groupBuyPrice,2,"0")}", 0, 1, 9))
					.setText(R.id.tv_goods_name1, kocSpuBean.shortName?:"" + "${item.brand?.name?:""} ${kocSpuBean?.name?:""}")
			// In the group-buy branch the regular showPrice is always shown struck through as the
			// reference price.
			helper.getView<TextView>(R.id.tv_original_price1).paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
			helper.getView<TextView>(R.id.tv_original_price1).text = mContext.resources?.getString(R.string.rem_mark) + "${UIUtils.bigDecimalToDoublePrice(kocSpuBean.kocSku.showPrice)}"
		}
		//非拼拼购
		else {
			helper.getView<ImageView>(R.id.pin_icon1).visibility = View.GONE
			helper.setText(R.id.tv_price1, StringUtils.getSpannable("" + mContext.resources.getString(R.string.rem_mark) + "${UIUtils.bigDecimalToDoublePrice(kocSpuBean.kocSku?.showPrice, 2, "0")}", 0, 1, 9))
					.setText(R.id.tv_goods_name1, kocSpuBean.shortName
							?: "" + "${item.brand?.name ?: ""} ${kocSpuBean.name ?: ""}")
			// Outside group-buy the struck-through price appears only when showPrice and price
			// differ.
			isShowOriginalPrice(helper.getView<TextView>(R.id.tv_original_price1), kocSpuBean)
		}
		helper.getView<View>(R.id.rll_goods1).setOnClickListener {
			// Passes the adapter position plus one and tile number 1 to the listener.
			onItemClickListener?.onClick(kocSpuBean, helper.adapterPosition + 1, 1)
			}
		}
		//第二个商品
		if (item.kocSpus.size > 1) {
			// Same reset as tile 1: hide the name and price covers and show the image overlay
			// before loading.
			helper.getView<ImageView>(R.id.goods_name_cover_2).visibility = View.GONE
			helper.getView<ImageView>(R.id.goods_price_cover_2).visibility = View.GONE
			val twoKocSpuBean = item.kocSpus[1]
			helper.getView<ImageView>(R.id.iv_goods_2_cover2).visibility = View.VISIBLE
			GlideUtils.loadImageView(mContext, twoKocSpuBean?.minPic?:"", helper.getView(R.id.iv_goods_cover2), R.drawable.img_groupbooking_placeholder, object : RequestListener<Drawable> {
				override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
					return false
				}

				override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
					helper.getView<ImageView>(R.id.iv_goods_2_cover2).visibility = View.GONE
					return false
				}

			})
			// A null second entry skips both branches, so tile 2 gets no texts and no click
			// listener in this call.
			if (null != twoKocSpuBean && null == twoKocSpuBean.kocSku) {
				helper.getView<ImageView>(R.id.goods_name_cover_2).visibility = View.VISIBLE
				helper.getView<ImageView>(R.id.goods_price_cover_2).visibility = View.VISIBLE
			} else if (null != twoKocSpuBean) {

					//第二个商品的拼接拼购标签
					if (null != twoKocSpuBean.kocSku.promotionGroupBuy) {
						helper.getView<ImageView>(R.id.pin_icon2).visibility = View.VISIBLE
						// For tile 2 the group-buy price is read from promotionPrice, whereas tile
						// 1 reads groupBuyPrice.
						helper.setText(R.id.tv_price2, StringUtils.getSpannable("" + mContext.resources.getString(R.string.rem_mark) + "${UIUtils.bigDecimalToDoublePrice(twoKocSpuBean.kocSku?.promotionPrice,2,"0")}", 0, 1, 9))
								.setText(R.id.tv_goods_name2, twoKocSpuBean.shortName
										?: "" + "${item.brand?.name
										?: ""} ${twoKocSpuBean.name ?: ""}")
						helper.getView<TextView>(R.id.tv_original_price2).paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
						helper.getView<TextView>(R.id.tv_original_price2).text = mContext.resources?.getString(R.string.rem_mark) + "${UIUtils.bigDecimalToDoublePrice(twoKocSpuBean.kocSku.showPrice)}"
					}
					//非拼拼购
					else {
						helper.getView<ImageView>(R.id.pin_icon2).visibility = View.GONE
						helper.setText(R.id.tv_price2, StringUtils.getSpannable("" + mContext.resources.getString(R.string.rem_mark) + "${UIUtils.bigDecimalToDoublePrice(twoKocSpuBean.kocSku?.showPrice,2,"0")}", 0, 1, 9))
								.setText(R.id.tv_goods_name2, twoKocSpuBean.shortName
										?: "" + "${item.brand?.name
										?: ""} ${twoKocSpuBean.name ?: ""}")
						isShowOriginalPrice(helper.getView<TextView>(R.id.tv_original_price2), twoKocSpuBean)
					}
					helper.getView<View>(R.id.rll_goods2).setOnClickListener {
						// Tile number 2 lets the listener tell which product of the card was
						// tapped.
						onItemClickListener?.onClick(twoKocSpuBean, helper.adapterPosition + 1, 2)
					}
				}
		} else {
			// A single-product promotion shows tile 2 with only its placeholder covers.
			helper.getView<ImageView>(R.id.goods_name_cover_2).visibility = View.VISIBLE
			helper.getView<ImageView>(R.id.goods_price_cover_2).visibility = View.VISIBLE
		}

		// Registered last so the header stays clickable on the path that binds product tiles.
		helper.addOnClickListener(R.id.tv_store_title)
		helper.addOnClickListener(R.id.all_title)
	}
	/**
	 * 标题左边添加图标
	 */
	fun addActionIconFor(tv: TextView, iconUrl: String) {
		var imgUrl = ""
		if (iconUrl.isNotEmpty()) {
			// The timestamp query makes the URL differ on each call, e.g. "logo.png" becomes
			// "logo.png?v=" plus the current millis.
			val url = iconUrl + "?v=" + System.currentTimeMillis()
			// The icon height is 10dp converted to pixels and written into the img tag's height
			// attribute.
			val height = UIUtils.dip2px(10f)
			imgUrl = "<img src='${TextUtils.htmlEncode(url)}' height=' ${height}px'/> "
		}
		// The current title is HTML-encoded so characters such as & or < in a store name are shown
		// as text, not parsed as markup.
		val htmlText = "$imgUrl${""}${TextUtils.htmlEncode(tv.text.toString())}"
		// Html.fromHtml asks this getter for a Drawable for each img tag; it is given the TextView
		// itself.
		val imageGetter = URLImageGetter(mContext, tv)
		// The overload with flags exists only from API 24, so older devices use the deprecated
		// two-argument form.
		if (Build.VERSION.SDK_INT >= 24) {
			tv.text = Html.fromHtml(htmlText, Html.FROM_HTML_MODE_COMPACT, imageGetter, null)
		} else {
			tv.text = Html.fromHtml(htmlText, imageGetter, null)
		}
	}
	/**
	 * 判断是否显示原价
	 */
	@SuppressLint("SetTextI18n")
	fun isShowOriginalPrice(ivPriceTextView: TextView, item: KocSpuBean) {
		// Both prices are converted with the same helper so that compareTo sees values in the same
		// form.
		val showPrice = UIUtils.bigDecimalToDoublePriceReturnMy(item.kocSku.showPrice)
		val oriPrice = UIUtils.bigDecimalToDoublePriceReturnMy(item.kocSku.price)
		// Equal prices clear the text so no reference price appears; the strike-through flag is
		// left as it was, which does not show on empty text.
		if (showPrice.compareTo(oriPrice) == 0) {
			ivPriceTextView.text = ""
		} else {
			ivPriceTextView.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
			// The original price is shown struck through with the currency mark in front.
			ivPriceTextView.text = mContext.resources?.getString(R.string.rem_mark) + "${UIUtils.bigDecimalToDoublePrice(item.kocSku.price)}"
		}
	}

}
