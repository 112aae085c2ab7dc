/*
 * Binds a poster layout's views to a KocSpuVo product, a ShareBtomClick handler and an int array,
 * and passes the last two to an included BtomSharehintBinding. Two static tables map layout ids
 * and the include to slots in the array that mapBindings fills, and the constructor casts each
 * slot into a view field. The setters and change callbacks OR bits into the shared mDirtyFlags
 * field under the object lock and then request a rebind. executeBindings later takes and clears
 * those bits, reads only the product paths whose bits are set, and writes them through BindAdapter
 * static methods. The product's kocSku and koc objects are observed through registration slots 1
 * and 2, which are refreshed whenever their product path is re-read.
 */
package com.example.goods.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.base.databinding.BtomSharehintBinding;
import com.example.goods.R;
import com.netease.nim.uikit.common.ui.widget.drawable.SquareImageView;
import com.lanrolio.kexin.bean.BindAdapter;
import com.lanrolio.kexin.bean.KocSkuBean;
import com.lanrolio.kexin.bean.KocSpuVo;
import com.lanrolio.kexin.bean.User;
import com.lanrolio.kexin.customViews.RadiuTextView;
import com.lanrolio.kexin.share.ShareBtomClick;
import com.lanrolio.kexin.widgets.CanNotScrollView;
import com.lanrolio.kexin.widgets.RoundLinearLayout;
import com.lanrolio.kexin.widgets.SwitchImageButton;

import de.hdodenhof.circleimageview.CircleImageView;

import java.math.BigDecimal;

public class GdBposterBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The include table covers all 52 slots; slot 5 (layoutBottomOpts) hosts the btom_sharehint
    // layout, whose binding lands in slot 6 and becomes gdCardinclide.
    sIncludes = new ViewDataBinding.IncludedLayouts(52);
    sIncludes.setIncludes(5, 
            new String[] {"btom_sharehint"},
            new int[] {6},
            new int[] {R.layout.btom_sharehint});
    // Maps layout view ids to slots 7 through 51; slots 0 to 6 are filled from the root, the
    // tagged views and the include instead.
    sViewsWithIds = new SparseIntArray();
    // This id is taken from the com.example.mine R class, not this module's R.
    sViewsWithIds.put(com.example.mine.R.id.all, 7);
    sViewsWithIds.put(R.id.gd_cs_scroll, 8);
    sViewsWithIds.put(R.id.gd_rel_billpic, 9);
    sViewsWithIds.put(R.id.gd_share_info, 10);
    sViewsWithIds.put(R.id.poster_info_title, 11);
    sViewsWithIds.put(R.id.pbposter_order_price, 12);
    sViewsWithIds.put(R.id.bposter_zhekou, 13);
    sViewsWithIds.put(R.id.goods_orignal_price, 14);
    sViewsWithIds.put(R.id.estimated_money, 15);
    sViewsWithIds.put(R.id.price_detail, 16);
    sViewsWithIds.put(R.id.bposter_wechat, 17);
    sViewsWithIds.put(R.id.bposter_slogn, 18);
    sViewsWithIds.put(R.id.btn_change_word, 19);
    sViewsWithIds.put(R.id.price_dw, 20);
    sViewsWithIds.put(R.id.price_tm, 21);
    sViewsWithIds.put(R.id.layout_promotion_info, 22);
    sViewsWithIds.put(R.id.bposter_promotion_info_show, 23);
    sViewsWithIds.put(R.id.layout_user_info, 24);
    sViewsWithIds.put(R.id.bposter_user_info_show, 25);
    sViewsWithIds.put(R.id.qq_publishbtn, 26);
    sViewsWithIds.put(R.id.gd_share_close, 27);
    sViewsWithIds.put(R.id.bposter, 28);
    sViewsWithIds.put(R.id.gd_bposter_scroll, 29);
    sViewsWithIds.put(R.id.bposter_img, 30);
    sViewsWithIds.put(R.id.gd_share_koc, 31);
    sViewsWithIds.put(R.id.gd_poster_reason, 32);
    sViewsWithIds.put(R.id.gd_koc_recommend, 33);
    sViewsWithIds.put(R.id.layout_goods_img, 34);
    sViewsWithIds.put(R.id.goods_sn, 35);
    sViewsWithIds.put(R.id.good_info_layout, 36);
    sViewsWithIds.put(R.id.gd_cs_price, 37);
    sViewsWithIds.put(R.id.gd_poster_zhekou, 38);
    sViewsWithIds.put(R.id.gd_goods_name, 39);
    sViewsWithIds.put(R.id.gd_poster_promotion, 40);
    sViewsWithIds.put(R.id.gd_promotion_icon, 41);
    sViewsWithIds.put(R.id.gd_promotion_value, 42);
    sViewsWithIds.put(R.id.gd_poster_shop, 43);
    sViewsWithIds.put(R.id.gd_name_store, 44);
    sViewsWithIds.put(R.id.layout_compare_price, 45);
    sViewsWithIds.put(R.id.gd_poster_price, 46);
    sViewsWithIds.put(R.id.poster_com_price, 47);
    sViewsWithIds.put(R.id.layout_wechat, 48);
    sViewsWithIds.put(R.id.bposter_user_wechat, 49);
    sViewsWithIds.put(R.id.bposter_wechat_slogn, 50);
    sViewsWithIds.put(R.id.bposter_close, 51);
  }
  // views
  @NonNull
  public final RelativeLayout all;
  @NonNull
  public final RelativeLayout bposter;
  @NonNull
  public final ImageView bposterClose;
  @NonNull
  public final RelativeLayout bposterImg;
  @NonNull
  public final SwitchImageButton bposterPromotionInfoShow;
  @NonNull
  public final EditText bposterSlogn;
  @NonNull
  public final SwitchImageButton bposterUserInfoShow;
  @NonNull
  public final TextView bposterUserWechat;
  @NonNull
  public final EditText bposterWechat;
  @NonNull
  public final TextView bposterWechatSlogn;
  @NonNull
  public final TextView bposterZhekou;
  @NonNull
  public final TextView btnChangeWord;
  @NonNull
  public final TextView estimatedMoney;
  @NonNull
  public final CanNotScrollView gdBposterScroll;
  /**
   * Child binding of the btom_sharehint include; this binding forwards its lifecycle owner,
   * invalidation and execution to it, and counts its pending state as its own.
   */
  @Nullable
  public final BtomSharehintBinding gdCardinclide;
  @NonNull
  public final TextView gdCsPrice;
  @NonNull
  public final TextView gdCsPriceold;
  @NonNull
  public final CanNotScrollView gdCsScroll;
  @NonNull
  public final SquareImageView gdCsSkuimg;
  @NonNull
  public final TextView gdGoodsName;
  @NonNull
  public final TextView gdKocRecommend;
  @NonNull
  public final TextView gdNameStore;
  @NonNull
  public final ImageView gdPosterPrice;
  @NonNull
  public final LinearLayout gdPosterPromotion;
  @NonNull
  public final LinearLayout gdPosterReason;
  @NonNull
  public final ImageView gdPosterShop;
  @NonNull
  public final TextView gdPosterZhekou;
  @NonNull
  public final ImageView gdPromotionIcon;
  @NonNull
  public final TextView gdPromotionValue;
  @NonNull
  public final RelativeLayout gdRelBillpic;
  @NonNull
  public final ImageView gdShareClose;
  @NonNull
  public final RoundLinearLayout gdShareInfo;
  @NonNull
  public final RoundLinearLayout gdShareKoc;
  @NonNull
  public final RoundLinearLayout goodInfoLayout;
  @NonNull
  public final TextView goodsOrignalPrice;
  @NonNull
  public final RadiuTextView goodsSn;
  @NonNull
  public final LinearLayout layoutBottomOpts;
  @NonNull
  public final LinearLayout layoutComparePrice;
  @NonNull
  public final RelativeLayout layoutGoodsImg;
  @NonNull
  public final LinearLayout layoutPromotionInfo;
  @NonNull
  public final LinearLayout layoutUserInfo;
  @NonNull
  public final LinearLayout layoutWechat;
  @NonNull
  private final LinearLayout mboundView0;
  /**
   * Private views written only by executeBindings: view 1 gets the koc icon through headImage and
   * view 2 gets the koc nickname through makeText.
   */
  @NonNull
  private final CircleImageView mboundView1;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  public final EditText pbposterOrderPrice;
  @NonNull
  public final TextView posterComPrice;
  @NonNull
  public final TextView posterInfoTitle;
  @NonNull
  public final TextView priceDetail;
  @NonNull
  public final EditText priceDw;
  @NonNull
  public final EditText priceTm;
  @NonNull
  public final TextView qqPublishbtn;
  // variables
  @Nullable
  private KocSpuVo mProduct;
  @Nullable
  private ShareBtomClick mSharebtmclick;
  @Nullable
  private int[] mBtom;
  /**
   * Bit set of pending changes, laid out as in the flag map at the end; -1 starts with every bit
   * set, and the constructor's invalidateAll then replaces it with 0x40.
   */
  private long mDirtyFlags = -1L;

  public GdBposterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 4 passed up is the count of observed local fields, matching registration slots 0 to 3
    // handled in onFieldChange.
    super(bindingComponent, root, 4);
    // Walks the view tree once and returns an array indexed by the slots from the two static
    // tables; each field below is a cast of one slot.
    final Object[] bindings = mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds);
    this.all = (RelativeLayout) bindings[7];
    this.bposter = (RelativeLayout) bindings[28];
    this.bposterClose = (ImageView) bindings[51];
    this.bposterImg = (RelativeLayout) bindings[30];
    this.bposterPromotionInfoShow = (SwitchImageButton) bindings[23];
    this.bposterSlogn = (EditText) bindings[18];
    this.bposterUserInfoShow = (SwitchImageButton) bindings[25];
    this.bposterUserWechat = (TextView) bindings[49];
    this.bposterWechat = (EditText) bindings[17];
    this.bposterWechatSlogn = (TextView) bindings[50];
    this.bposterZhekou = (TextView) bindings[13];
    this.btnChangeWord = (TextView) bindings[19];
    this.estimatedMoney = (TextView) bindings[15];
    this.gdBposterScroll = (CanNotScrollView) bindings[29];
    this.gdCardinclide = (BtomSharehintBinding) bindings[6];
    // Links the include's binding to this one as its container.
    setContainedBinding(this.gdCardinclide);
    this.gdCsPrice = (TextView) bindings[37];
    this.gdCsPriceold = (TextView) bindings[4];
    // The tag was only used to locate this bound view, so it is cleared once the view is captured.
    this.gdCsPriceold.setTag(null);
    this.gdCsScroll = (CanNotScrollView) bindings[8];
    this.gdCsSkuimg = (SquareImageView) bindings[3];
    this.gdCsSkuimg.setTag(null);
    this.gdGoodsName = (TextView) bindings[39];
    this.gdKocRecommend = (TextView) bindings[33];
    this.gdNameStore = (TextView) bindings[44];
    this.gdPosterPrice = (ImageView) bindings[46];
    this.gdPosterPromotion = (LinearLayout) bindings[40];
    this.gdPosterReason = (LinearLayout) bindings[32];
    this.gdPosterShop = (ImageView) bindings[43];
    this.gdPosterZhekou = (TextView) bindings[38];
    this.gdPromotionIcon = (ImageView) bindings[41];
    this.gdPromotionValue = (TextView) bindings[42];
    this.gdRelBillpic = (RelativeLayout) bindings[9];
    this.gdShareClose = (ImageView) bindings[27];
    this.gdShareInfo = (RoundLinearLayout) bindings[10];
    this.gdShareKoc = (RoundLinearLayout) bindings[31];
    this.goodInfoLayout = (RoundLinearLayout) bindings[36];
    this.goodsOrignalPrice = (TextView) bindings[14];
    this.goodsSn = (RadiuTextView) bindings[35];
    this.layoutBottomOpts = (LinearLayout) bindings[5];
    this.layoutBottomOpts.setTag(null);
    this.layoutComparePrice = (LinearLayout) bindings[45];
    this.layoutGoodsImg = (RelativeLayout) bindings[34];
    this.layoutPromotionInfo = (LinearLayout) bindings[22];
    this.layoutUserInfo = (LinearLayout) bindings[24];
    this.layoutWechat = (LinearLayout) bindings[48];
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (CircleImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.pbposterOrderPrice = (EditText) bindings[12];
    this.posterComPrice = (TextView) bindings[47];
    this.posterInfoTitle = (TextView) bindings[11];
    this.priceDetail = (TextView) bindings[16];
    this.priceDw = (EditText) bindings[20];
    this.priceTm = (EditText) bindings[21];
    this.qqPublishbtn = (TextView) bindings[26];
    setRootTag(root);
    // Marks everything dirty so the first executeBindings writes every bound view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: 0x40 alone overlaps every mask tested in executeBindings (0x47,
        // 0x41, 0x43, 0x45, 0x50, 0x60), so this single bit drives every branch.
        mDirtyFlags = 0x40L;
    }
    // The child keeps its own dirty bits, so it must be invalidated separately.
    gdCardinclide.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Own bits are checked first, then the child's, so a pending change only in the include
      // still counts.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (gdCardinclide.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // An id not listed here returns false, telling the caller this layout has no such variable; a
    // value of the wrong type fails on the cast with ClassCastException.
    if (66 == variableId) {
      setProduct((KocSpuVo) variable);
    }
    else if (78 == variableId) {
      setSharebtmclick((ShareBtomClick) variable);
    }
    else if (6 == variableId) {
      setBtom((int[]) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setProduct(@Nullable KocSpuVo Product) {
    // Slot 0 now watches the new product in place of the previous one, so events from an old
    // product no longer dirty this binding.
    updateRegistration(0, Product);
    this.mProduct = Product;
    synchronized(this) {
      // Bit 0x1 is part of masks 0x41, 0x43 and 0x45, so executeBindings re-reads pic1Url, kocSku
      // and koc.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(66);
    super.requestRebind();
  }
  @Nullable
  public KocSpuVo getProduct() {
    return mProduct;
  }

  public void setSharebtmclick(@Nullable ShareBtomClick Sharebtmclick) {
    // The handler is not observed, so the include only gets a new handler when this setter is
    // called again.
    this.mSharebtmclick = Sharebtmclick;
    synchronized(this) {
      // 0x10 is tested only by mask 0x50, which passes the handler to gdCardinclide.setShareclick.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(78);
    super.requestRebind();
  }
  @Nullable
  public ShareBtomClick getSharebtmclick() {
    return mSharebtmclick;
  }

  public void setBtom(@Nullable int[] Btom) {
    this.mBtom = Btom;
    synchronized(this) {
      // 0x20 is tested only by mask 0x60, which hands the array to gdCardinclide.setVisibles; the
      // array is kept by reference, so changing its elements later triggers nothing.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }
  @Nullable
  public int[] getBtom() {
    return mBtom;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included layout observes with the same owner.
    gdCardinclide.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The first argument is the registration slot: 0 is product, 1 product.kocSku, 2 product.koc
    // and 3 the include binding; any other slot reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeProduct((KocSpuVo) object, fieldId);
      case 1 :
        return onChangeProductKocSku((KocSkuBean) object, fieldId);
      case 2 :
        return onChangeProductKoc((User) object, fieldId);
      case 3 :
        return onChangeGdCardinclide((BtomSharehintBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeProduct(KocSpuVo Product, int fieldId) {
    // Field id 0 means the whole product changed and is treated like a new product (0x1); id 41
    // sets only 0x2, so only the kocSku path and the old price are refreshed.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 41) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeProductKocSku(KocSkuBean ProductKocSku, int fieldId) {
    // Only a whole-object change (field id 0) sets 0x2 and re-reads the price; a change reported
    // for any single property id returns false and is ignored.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeProductKoc(User ProductKoc, int fieldId) {
    // Sets only 0x4, so only the icon and nickname are re-read, through mask 0x45.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeGdCardinclide(BtomSharehintBinding GdCardinclide, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Takes and clears the bits in one locked step, so a setter running meanwhile sets fresh bits
    // for the next pass instead of having them lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Variables are copied to locals once; any path left null here reaches BindAdapter as null
    // when its branch runs.
    KocSpuVo product = mProduct;
    KocSkuBean productKocSku = null;
    BigDecimal productKocSkuPrice = null;
    User productKoc = null;
    String productKocIcon = null;
    String productKocNickName = null;
    String productPic1Url = null;
    ShareBtomClick sharebtmclick = mSharebtmclick;
    int[] btom = mBtom;

    // 0x47 is the union of the three product masks; when none of bits 0, 1, 2 or 6 is set, the
    // product is not read at all.
    if ((dirtyFlags & 0x47L) != 0) {

      if ((dirtyFlags & 0x41L) != 0) {
        if (product != null) {
          // read product.pic1Url
          productPic1Url = product.getPic1Url();
        }
      }

      // Example: only kocSku reported a change, so dirtyFlags is 0x2; 0x2 & 0x43 is nonzero and
      // the price is re-read, while 0x41 and 0x45 give zero and the image and koc views keep their
      // values.
      if ((dirtyFlags & 0x43L) != 0) {
        if (product != null) {
          // read product.kocSku
          productKocSku = product.getKocSku();
        }
        // Re-registered on each pass so slot 1 follows whichever kocSku the product currently
        // returns.
        updateRegistration(1, productKocSku);

        if (productKocSku != null) {
          // read product.kocSku.price
          productKocSkuPrice = productKocSku.getPrice();
        }
      }

      if ((dirtyFlags & 0x45L) != 0) {
        if (product != null) {
          // read product.koc
          productKoc = product.getKoc();
        }
        // Re-registered on each pass so slot 2 follows whichever koc the product currently
        // returns.
        updateRegistration(2, productKoc);

        if (productKoc != null) {
          // read product.koc.nickName
          productKocNickName = productKoc.getNickName();
          // read product.koc.icon
          productKocIcon = productKoc.getIcon();
        }
      }
    }
    // Runs when bit 4 or the invalidate-all bit is set.
    if ((dirtyFlags & 0x50L) != 0) {
      this.gdCardinclide.setShareclick(sharebtmclick);
    }
    if ((dirtyFlags & 0x60L) != 0) {
      this.gdCardinclide.setVisibles(btom);
    }
    // A null product or kocSku reaches setOldPrice as a null price.
    if ((dirtyFlags & 0x43L) != 0) {
      BindAdapter.setOldPrice(this.gdCsPriceold, productKocSkuPrice);
    }
    if ((dirtyFlags & 0x41L) != 0) {
      BindAdapter.loadImage(this.gdCsSkuimg, productPic1Url);
    }
    if ((dirtyFlags & 0x45L) != 0) {
      BindAdapter.headImage(this.mboundView1, productKocIcon);
      BindAdapter.makeText(this.mboundView2, productKocNickName);
    }
    // Runs the include's pending bindings in the same pass, after its variables were set just
    // above.
    executeBindingsOn(gdCardinclide);
  }

  @NonNull
  public static GdBposterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static GdBposterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The layout resource id passed to DataBindingUtil is what selects this binding class; root
    // and attachToRoot mean what they mean for LayoutInflater.
    return (GdBposterBinding)DataBindingUtil.<GdBposterBinding>inflate(inflater, com.lanrolio.kexin.R.layout.gd_bposter, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static GdBposterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static GdBposterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and never attaches, so the caller must place the root view itself.
    return bind(inflater.inflate(com.lanrolio.kexin.R.layout.gd_bposter, null, false), bindingComponent);
  }
  @NonNull
  public static GdBposterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static GdBposterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The root tag identifies the layout; a view from any other layout throws here instead of
    // being mapped against the wrong slots.
    if (!"layout/gd_bposter_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new GdBposterBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): product
      flag 1 (0x2L): product.kocSku
      flag 2 (0x4L): product.koc
      flag 3 (0x8L): gdCardinclide
      flag 4 (0x10L): sharebtmclick
      flag 5 (0x20L): btom
      flag 6 (0x40L): invalidate all
    flag mapping end*/
}
