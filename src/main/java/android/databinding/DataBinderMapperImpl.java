/*
 * Maps layout IDs and view tag strings to binding classes, and maps small integer indexes to names
 * from a fixed string table. getDataBinder(View) switches on the layout ID, requires the root
 * view's tag to equal that layout's exact string "layout/<name>_0", and only then constructs the
 * matching Binding class on the view. getLayoutId runs the reverse lookup, turning such a tag
 * string into the same layout constant, so a tag read from a view and fed back through getLayoutId
 * lands on the case that accepts that view. Layout constants come from the unqualified R and from
 * the base, cart, goods and mine module R classes, and each layout uses the same R class in both
 * methods. No method writes any field, so calls can come in any order.
 */
package android.databinding;

import android.view.View;

import com.example.base.databinding.ActBaselistBinding;
import com.example.base.databinding.BtomSharehintBinding;
import com.example.base.databinding.DialogChoiseMapBinding;
import com.example.base.databinding.DialogCouponesBinding;
import com.example.base.databinding.DialogServicelistBinding;
import com.example.base.databinding.DilogPaymethodBinding;
import com.example.base.databinding.GdItemBqBinding;
import com.example.base.databinding.GdItemTextBinding;
import com.example.base.databinding.LayListBinding;
import com.example.base.databinding.LayoutGoodlistphotoBinding;
import com.example.base.databinding.LoginHintBinding;
import com.example.cart.databinding.ItemAdressOrdersureBinding;
import com.example.cart.databinding.ItemBtomdetailBinding;
import com.example.cart.databinding.ItemOrderpromoteBinding;
import com.example.cart.databinding.ItemOrdersureBinding;
import com.example.cart.databinding.ItemOrdersureGood1Binding;
import com.example.cart.databinding.ItemOrdersureGoodsinfoBinding;
import com.example.cart.databinding.ItemOrdersureMallBinding;
import com.example.cart.databinding.ItemOrdersuregoodsBinding;
import com.example.cart.databinding.ItemOrdersureitemBinding;
import com.example.cart.databinding.ItemViptopBinding;
import com.example.cart.databinding.LayVipBinding;
import com.example.cart.databinding.LayoutOrdersureBinding;
import com.example.cart.databinding.OrdersureChangTop2Binding;
import com.example.cart.databinding.OrdersureChangTopBinding;
import com.example.goods.databinding.ActivityLivePosterDialogBinding;
import com.example.goods.databinding.BuydetailGoodslistBinding;
import com.example.goods.databinding.DialogVapBinding;
import com.example.goods.databinding.GdBposterBinding;
import com.example.goods.databinding.GdBposterSimpleBinding;
import com.example.goods.databinding.GdCardshare2Binding;
import com.example.goods.databinding.GdCardshareBinding;
import com.example.goods.databinding.GdKocposterBinding;
import com.example.goods.databinding.GoodsdetailTobuyBinding;
import com.example.goods.databinding.GoodsitemImgsBinding;
import com.example.goods.databinding.IitemGdInfoBinding;
import com.example.goods.databinding.IncludeGdBjBinding;
import com.example.goods.databinding.ItGdCsBinding;
import com.example.goods.databinding.ItemFlowBinding;
import com.example.goods.databinding.ItemGdInfoBinding;
import com.example.goods.databinding.ItemGdKocBinding;
import com.example.goods.databinding.ItemGdMakBinding;
import com.example.goods.databinding.ItemGdPpBinding;
import com.example.goods.databinding.ItemGdPpiBinding;
import com.example.goods.databinding.ItemGdPreferBinding;
import com.example.goods.databinding.ItemGdPreferesBinding;
import com.example.goods.databinding.ItemGdPriceNormalBinding;
import com.example.goods.databinding.ItemGdPriceOnsaleBinding;
import com.example.goods.databinding.ItemGdPricePromotionBinding;
import com.example.goods.databinding.ItemGdRankBinding;
import com.example.goods.databinding.ItemGdTopBinding;
import com.example.goods.databinding.ItemGdensureBinding;
import com.example.goods.databinding.ItemGoodsdetailshopBinding;
import com.example.goods.databinding.ItemGoodslistBinding;
import com.example.goods.databinding.ItemGoodsreviewBinding;
import com.example.goods.databinding.ItemPromoteBinding;
import com.example.goods.databinding.ItemPromotionDialogBinding;
import com.example.goods.databinding.ItemReviewsBinding;
import com.example.goods.databinding.ItemTobuyBinding;
import com.example.goods.databinding.ItemperenceGoodsdetailBinding;
import com.example.goods.databinding.ItemserviceGoodsdetailBinding;
import com.example.goods.databinding.ItemtopGoodsdetailBinding;
import com.example.goods.databinding.LayGooddetailBinding;
import com.example.goods.databinding.LayReviewlistBinding;
import com.example.goods.databinding.LayoutBasrorderBinding;
import com.example.goods.databinding.LayoutGoodsdetailBinding;
import com.example.goods.databinding.LayoutGoodsdetailbuyBinding;
import com.example.goods.databinding.LayoutGoodslistBinding;
import com.example.goods.databinding.LayoutGoodslistshareBinding;
import com.example.goods.databinding.LayoutSharcodeBinding;
import com.example.goods.databinding.LayoutShareQrcodeHintBinding;
import com.example.goods.databinding.LayoutSharecodehintBinding;
import com.example.goods.databinding.LayoutShareqrcodeBinding;
import com.example.goods.databinding.LayoutVideoscreenBinding;
import com.example.goods.databinding.LogisticPosterBinding;
import com.example.goods.databinding.MoreitemGoodslistBinding;
import com.example.mine.databinding.ActAddadressBinding;
import com.example.mine.databinding.ActAdressBinding;
import com.example.mine.databinding.ActNewphoneBinding;
import com.example.mine.databinding.ActOldphoneBinding;
import com.example.mine.databinding.ActPersonBinding;
import com.example.mine.databinding.ActResetBinding;
import com.example.mine.databinding.ActSecurityBinding;
import com.example.mine.databinding.ActSelftakeBinding;
import com.example.mine.databinding.ActSetBinding;
import com.example.mine.databinding.ActTickBinding;
import com.example.mine.databinding.ActTickdetailBinding;
import com.example.mine.databinding.ActTickingBinding;
import com.example.mine.databinding.ActTicksucessBinding;
import com.example.mine.databinding.ItemAdressBinding;
import com.example.mine.databinding.ItemPerencesBinding;
import com.example.mine.databinding.ItemSelftakeBinding;
import com.example.mine.databinding.ItemTickBinding;
import com.example.mine.databinding.LayoutMyreferencesBinding;
import com.example.mine.databinding.LayoutMysaveBinding;
import com.example.mine.databinding.ShareInviteAgentBinding;
import com.lanrolio.kexin.R;
import com.lanrolio.kexin.databinding.ActivityMyDynamicBinding;
import com.lanrolio.kexin.databinding.LayoutBunBinding;
import com.lanrolio.kexin.databinding.LayoutKpBinding;
import com.lanrolio.kexin.databinding.LayoutLoginBinding;
import com.lanrolio.kexin.databinding.LayoutResetpassBinding;
import com.lanrolio.kexin.databinding.LayoutSplashBinding;
import com.lanrolio.kexin.databinding.PopNewpersonhint1Binding;
import com.lanrolio.kexin.databinding.PopNewpersonhint2Binding;
import com.lanrolio.publish.databinding.ActivityPublish1Binding;
import com.lanrolio.publish.databinding.ItemChooseSizeBinding;

import io.norrorel.orders.databinding.ActToPayBinding;
import io.norrorel.orders.databinding.ItemOrderlistBinding;
import io.norrorel.orders.databinding.LayAftReviewBinding;
import io.norrorel.orders.databinding.LayoutOrderdetailBinding;
import io.norrorel.orders.databinding.LayoutOrderlistBinding;
import io.norrorel.orders.databinding.LayoutPromoteBinding;
import io.norrorel.orders.databinding.LayoutReviewBinding;

/**
 * The class declares no fields of its own; the only shared data is the static sKeys array in
 * InnerBrLookup, which nothing in this class writes, so one instance can serve any number of
 * callers.
 */
class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * No setup is needed: every method works only from its arguments and compile-time constants, so
   * a fresh instance behaves exactly like any other.
   */
  public DataBinderMapperImpl() {
  }

  /**
   * Resolves one root view to its binding. The switch picks the layout, the tag is checked against
   * that layout's expected string, and only then is the binding built around the view. An ID that
   * matches no case returns null without reading the view, whereas a matched ID with a wrong tag
   * throws, so null means only "layout not listed here". Example: R.layout.act_set with a view
   * tagged "layout/act_set_0" yields a new ActSetBinding; the same ID with tag
   * "layout/act_reset_0" throws IllegalArgumentException naming act_set.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Case labels must be distinct constant expressions, so no two listed layouts can share an ID
    // value even though the labels come from different R classes; a duplicate would stop
    // compilation. Every case ends in return or throw, which is why no break appears; a new case
    // that did neither would fall straight into the next case's body.
    switch(layoutId) {
        // Each case wraps its body in braces so that its own final tag local can reuse the name;
        // without the block, the repeated declarations would collide in the switch's single scope.
        // This label reads the unqualified R while ActAddadressBinding is imported from the mine
        // module, and getLayoutId returns this same unqualified constant for
        // "layout/act_addadress_0".
        case R.layout.act_addadress: {
          // The view is read only after the layout matched. For a listed layout a null view
          // therefore throws NullPointerException here, but for an unlisted one it passes
          // untouched to the null return at the end.
          final Object tag = view.getTag();
          if(tag == null) {
            // Null gets its own check because the equals test below would simply return false for
            // it and report IllegalArgumentException with "Received: null"; keeping the check
            // first means a missing tag and a wrong tag raise different exception types with
            // different messages.
            throw new RuntimeException("view must have a tag");
          }
          // The literal is the receiver, so equals never runs on the tag object itself. A tag that
          // is not a String, for example an Integer 5, is just unequal and lands on the
          // IllegalArgumentException. Matching is exact and case-sensitive:
          // "layout/act_addadress_1" and "Layout/act_addadress_0" both fail here.
          if(!"layout/act_addadress_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_addadress is invalid. Received: " + tag);
          }
          // This return compiles only because ActAddadressBinding is assignable to
          // ViewDataBinding. The component is passed on exactly as received, and the view is the
          // one whose tag was just verified.
          return new ActAddadressBinding(bindingComponent, view);
        }
        // Same unqualified-R pattern as act_addadress, but the expected tag is
        // "layout/act_adress_0". A view tagged for the add-address layout fails here even though
        // both bindings come from the mine module.
        case R.layout.act_adress: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/act_adress_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_adress is invalid. Received: " + tag);
          }
          return new ActAdressBinding(bindingComponent, view);
        }
        // From act_newphone through act_person the labels come from com.example.mine.R.
        // getLayoutId uses that same class for these tags, which keeps the round trip from tag to
        // ID to case intact.
        case com.example.mine.R.layout.act_newphone: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/act_newphone_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_newphone is invalid. Received: " + tag);
          }
          return new ActNewphoneBinding(bindingComponent, view);
        }
        // act_oldphone and act_newphone differ only in the middle of the name. Their tags
        // "layout/act_oldphone_0" and "layout/act_newphone_0" are distinct strings, so a view
        // inflated from one is refused by the other's case.
        case com.example.mine.R.layout.act_oldphone: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/act_oldphone_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_oldphone is invalid. Received: " + tag);
          }
          return new ActOldphoneBinding(bindingComponent, view);
        }
        // Trace: getLayoutId("layout/act_person_0") returns com.example.mine.R.layout.act_person;
        // passing that ID back with the same view reaches this case and builds ActPersonBinding.
        case com.example.mine.R.layout.act_person: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/act_person_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_person is invalid. Received: " + tag);
          }
          return new ActPersonBinding(bindingComponent, view);
        }
        // The binding comes from the mine module but the label is the unqualified R constant, as
        // with act_addadress. The act_reset entry in getLayoutId returns that same unqualified
        // constant, so the two must change together.
        case R.layout.act_reset: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/act_reset_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_reset is invalid. Received: " + tag);
          }
          return new ActResetBinding(bindingComponent, view);
        }
        // The label uses com.example.mine.R, matching getLayoutId's act_security entry; a view
        // tagged "layout/act_set_0" passed with this ID throws IllegalArgumentException naming
        // act_security.
        case com.example.mine.R.layout.act_security: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/act_security_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_security is invalid. Received: " + tag);
          }
          return new ActSecurityBinding(bindingComponent, view);
        }
        // The label is unqualified R for a mine-module binding; item_selftake further down pairs
        // them the same way. The tags "layout/act_selftake_0" and "layout/item_selftake_0" differ
        // in prefix, so each view fits only its own case.
        case R.layout.act_selftake: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/act_selftake_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_selftake is invalid. Received: " + tag);
          }
          return new ActSelftakeBinding(bindingComponent, view);
        }
        // Worked example: under ID R.layout.act_set, a view tagged "layout/act_set_0" yields
        // ActSetBinding, while one tagged "layout/act_settings_0" throws IllegalArgumentException
        // with message "The tag for act_set is invalid. Received: layout/act_settings_0".
        case R.layout.act_set: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/act_set_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_set is invalid. Received: " + tag);
          }
          return new ActSetBinding(bindingComponent, view);
        }
        // act_tick, act_tickdetail, act_ticking and act_ticksucess share a prefix and all read
        // com.example.mine.R. Because equals compares whole strings, "layout/act_tick_0" never
        // matches one of the longer tags, so there is no prefix confusion among these four cases.
        case com.example.mine.R.layout.act_tick: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/act_tick_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_tick is invalid. Received: " + tag);
          }
          return new ActTickBinding(bindingComponent, view);
        }
        case com.example.mine.R.layout.act_tickdetail: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/act_tickdetail_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_tickdetail is invalid. Received: " + tag);
          }
          return new ActTickdetailBinding(bindingComponent, view);
        }
        case com.example.mine.R.layout.act_ticking: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/act_ticking_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_ticking is invalid. Received: " + tag);
          }
          return new ActTickingBinding(bindingComponent, view);
        }
        case com.example.mine.R.layout.act_ticksucess: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/act_ticksucess_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_ticksucess is invalid. Received: " + tag);
          }
          return new ActTicksucessBinding(bindingComponent, view);
        }
        // ActToPayBinding comes from the orders bindings package while the label is the
        // unqualified R constant. The other orders bindings further down (item_orderlist,
        // layout_orderdetail, layout_orderlist, layout_review, lay_aft_review, layout_promote) are
        // keyed the same way.
        case R.layout.act_to_pay: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/act_to_pay_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_to_pay is invalid. Received: " + tag);
          }
          return new ActToPayBinding(bindingComponent, view);
        }
        // First of the com.example.base.R labels. gd_item_bq, lay_list, login_hint,
        // dialog_coupones and dialog_servicelist also read that class, in this method and in
        // getLayoutId alike.
        case com.example.base.R.layout.btom_sharehint: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/btom_sharehint_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for btom_sharehint is invalid. Received: " + tag);
          }
          return new BtomSharehintBinding(bindingComponent, view);
        }
        // A goods-module binding keyed by the unqualified R constant. The tag check is all that
        // ties this view to the layout, since the constructor receives only the component and the
        // view.
        case R.layout.buydetail_goodslist: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/buydetail_goodslist_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for buydetail_goodslist is invalid. Received: " + tag);
          }
          return new BuydetailGoodslistBinding(bindingComponent, view);
        }
        // gd_bposter and gd_bposter_simple are separate cases with tags "layout/gd_bposter_0" and
        // "layout/gd_bposter_simple_0". equals does no prefix matching, so the simple view cannot
        // be bound as the full one, nor the reverse.
        case R.layout.gd_bposter: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/gd_bposter_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for gd_bposter is invalid. Received: " + tag);
          }
          return new GdBposterBinding(bindingComponent, view);
        }
        case R.layout.gd_bposter_simple: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/gd_bposter_simple_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for gd_bposter_simple is invalid. Received: " + tag);
          }
          return new GdBposterSimpleBinding(bindingComponent, view);
        }
        // Unlike gd_cardshare_2 just below, this label reads com.example.goods.R. getLayoutId
        // mirrors the split: it returns the goods constant for "layout/gd_cardshare_0" and the
        // unqualified constant for "layout/gd_cardshare_2_0".
        case com.example.goods.R.layout.gd_cardshare: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/gd_cardshare_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for gd_cardshare is invalid. Received: " + tag);
          }
          return new GdCardshareBinding(bindingComponent, view);
        }
        // The "_0" suffix is added after the layout's own "_2", giving "layout/gd_cardshare_2_0".
        // A view tagged just "layout/gd_cardshare_2" is rejected with IllegalArgumentException.
        case R.layout.gd_cardshare_2: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/gd_cardshare_2_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for gd_cardshare_2 is invalid. Received: " + tag);
          }
          return new GdCardshare2Binding(bindingComponent, view);
        }
        // Label and binding both come from the base module; getLayoutId returns
        // com.example.base.R.layout.gd_item_bq for "layout/gd_item_bq_0".
        case com.example.base.R.layout.gd_item_bq: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/gd_item_bq_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for gd_item_bq is invalid. Received: " + tag);
          }
          return new GdItemBqBinding(bindingComponent, view);
        }
        // The label is from com.example.mine.R although GdItemTextBinding is imported from the
        // base package. getLayoutId returns the mine constant for "layout/gd_item_text_0", so the
        // pairing holds in both directions.
        case com.example.mine.R.layout.gd_item_text: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/gd_item_text_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for gd_item_text is invalid. Received: " + tag);
          }
          return new GdItemTextBinding(bindingComponent, view);
        }
        // Expects "layout/gd_kocposter_0" under the unqualified R. item_gd_koc, further down,
        // reads the goods R class and expects its own tag, so neither view can be bound through
        // the other's ID.
        case R.layout.gd_kocposter: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/gd_kocposter_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for gd_kocposter is invalid. Received: " + tag);
          }
          return new GdKocposterBinding(bindingComponent, view);
        }
        // Goods-module label. item_tobuy below reads the unqualified R, and the two tags share
        // only the ending "tobuy_0", which equals does not treat as a match.
        case com.example.goods.R.layout.goodsdetail_tobuy: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/goodsdetail_tobuy_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for goodsdetail_tobuy is invalid. Received: " + tag);
          }
          return new GoodsdetailTobuyBinding(bindingComponent, view);
        }
        // Unqualified R label for a goods binding; a view whose tag is absent stops at the
        // RuntimeException before any string comparison.
        case R.layout.goodsitem_imgs: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/goodsitem_imgs_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for goodsitem_imgs is invalid. Received: " + tag);
          }
          return new GoodsitemImgsBinding(bindingComponent, view);
        }
        // Tag "layout/item_adress_0" is unrelated to item_adress_ordersure's tag, and the two
        // cases also read different R classes: unqualified here, cart there.
        case R.layout.item_adress: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/item_adress_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_adress is invalid. Received: " + tag);
          }
          return new ItemAdressBinding(bindingComponent, view);
        }
        // Cart label and cart binding; getLayoutId returns
        // com.example.cart.R.layout.item_adress_ordersure for "layout/item_adress_ordersure_0".
        case com.example.cart.R.layout.item_adress_ordersure: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/item_adress_ordersure_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_adress_ordersure is invalid. Received: " + tag);
          }
          return new ItemAdressOrdersureBinding(bindingComponent, view);
        }
        // item_gd_info through item_gd_rank read com.example.goods.R, except item_gd_preferes,
        // which reads the unqualified R; item_gd_top below reads the unqualified R as well.
        // getLayoutId repeats each of these choices.
        case com.example.goods.R.layout.item_gd_info: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/item_gd_info_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_gd_info is invalid. Received: " + tag);
          }
          return new ItemGdInfoBinding(bindingComponent, view);
        }
        case com.example.goods.R.layout.item_gd_koc: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/item_gd_koc_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_gd_koc is invalid. Received: " + tag);
          }
          return new ItemGdKocBinding(bindingComponent, view);
        }
        case com.example.goods.R.layout.item_gd_mak: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/item_gd_mak_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_gd_mak is invalid. Received: " + tag);
          }
          return new ItemGdMakBinding(bindingComponent, view);
        }
        // The tags for item_gd_pp and item_gd_ppi differ by one letter before "_0". Whole-string
        // equals keeps a ppi view out of this case and a pp view out of the next one.
        case com.example.goods.R.layout.item_gd_pp: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/item_gd_pp_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_gd_pp is invalid. Received: " + tag);
          }
          return new ItemGdPpBinding(bindingComponent, view);
        }
        case com.example.goods.R.layout.item_gd_ppi: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/item_gd_ppi_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_gd_ppi is invalid. Received: " + tag);
          }
          return new ItemGdPpiBinding(bindingComponent, view);
        }
        // item_gd_prefer uses the goods R class and item_gd_preferes the unqualified one. To
        // equals, "layout/item_gd_prefer_0" and "layout/item_gd_preferes_0" are simply different
        // strings.
        case com.example.goods.R.layout.item_gd_prefer: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/item_gd_prefer_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_gd_prefer is invalid. Received: " + tag);
          }
          return new ItemGdPreferBinding(bindingComponent, view);
        }
        case R.layout.item_gd_preferes: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/item_gd_preferes_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_gd_preferes is invalid. Received: " + tag);
          }
          return new ItemGdPreferesBinding(bindingComponent, view);
        }
        // The price layouts normal, onsale and promotion each require their own tag. A view
        // inflated from item_gd_price_onsale but passed with this ID throws
        // IllegalArgumentException naming item_gd_price_normal and quoting
        // "layout/item_gd_price_onsale_0".
        case com.example.goods.R.layout.item_gd_price_normal: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/item_gd_price_normal_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_gd_price_normal is invalid. Received: " + tag);
          }
          return new ItemGdPriceNormalBinding(bindingComponent, view);
        }
        case com.example.goods.R.layout.item_gd_price_onsale: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/item_gd_price_onsale_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_gd_price_onsale is invalid. Received: " + tag);
          }
          return new ItemGdPriceOnsaleBinding(bindingComponent, view);
        }
        case com.example.goods.R.layout.item_gd_price_promotion: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/item_gd_price_promotion_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_gd_price_promotion is invalid. Received: " + tag);
          }
          return new ItemGdPricePromotionBinding(bindingComponent, view);
        }
        // Goods label; a view tagged "layout/item_gd_rank_0" but passed with the item_gd_top ID is
        // refused there, because each case tests only its own string.
        case com.example.goods.R.layout.item_gd_rank: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/item_gd_rank_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_gd_rank is invalid. Received: " + tag);
          }
          return new ItemGdRankBinding(bindingComponent, view);
        }
        // The label is unqualified R although its neighbours use the goods class. getLayoutId's
        // item_gd_top entry returns the same unqualified constant, and changing only one of the
        // two would break the tag-to-ID round trip.
        case R.layout.item_gd_top: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/item_gd_top_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_gd_top is invalid. Received: " + tag);
          }
          return new ItemGdTopBinding(bindingComponent, view);
        }
        // Goods label; "layout/item_gdensure_0" is its own string and is not compared against any
        // of the item_gd_ tags around it.
        case com.example.goods.R.layout.item_gdensure: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/item_gdensure_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_gdensure is invalid. Received: " + tag);
          }
          return new ItemGdensureBinding(bindingComponent, view);
        }
        case R.layout.item_goodsdetailshop: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/item_goodsdetailshop_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_goodsdetailshop is invalid. Received: " + tag);
          }
          return new ItemGoodsdetailshopBinding(bindingComponent, view);
        }
        // Compare layout_goodslist and moreitem_goodslist further down: three cases whose tags end
        // in "goodslist_0", each bound to its own class, with no prefix or suffix matching between
        // them.
        case R.layout.item_goodslist: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/item_goodslist_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_goodslist is invalid. Received: " + tag);
          }
          return new ItemGoodslistBinding(bindingComponent, view);
        }
        // Goods label. item_reviews and lay_reviewlist further down each take their own tag and an
        // unqualified R label.
        case com.example.goods.R.layout.item_goodsreview: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/item_goodsreview_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_goodsreview is invalid. Received: " + tag);
          }
          return new ItemGoodsreviewBinding(bindingComponent, view);
        }
        // Paired with layout_orderlist: both use unqualified R labels and bindings from the orders
        // package, with tags "layout/item_orderlist_0" and "layout/layout_orderlist_0".
        case R.layout.item_orderlist: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/item_orderlist_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_orderlist is invalid. Received: " + tag);
          }
          return new ItemOrderlistBinding(bindingComponent, view);
        }
        // ItemOrderpromoteBinding is imported from the cart package, not the orders one, while the
        // label is the unqualified constant; getLayoutId returns that same constant for its tag.
        case R.layout.item_orderpromote: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/item_orderpromote_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_orderpromote is invalid. Received: " + tag);
          }
          return new ItemOrderpromoteBinding(bindingComponent, view);
        }
        // The ordersure item layouts (item_ordersure, item_ordersure_good1,
        // item_ordersure_goodsinfo, item_ordersure_mall, item_ordersuregoods, item_ordersureitem)
        // all use cart bindings. Only item_ordersure_good1 takes its label from
        // com.example.cart.R; the others use the unqualified R.
        case R.layout.item_ordersure: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/item_ordersure_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_ordersure is invalid. Received: " + tag);
          }
          return new ItemOrdersureBinding(bindingComponent, view);
        }
        case com.example.cart.R.layout.item_ordersure_good1: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/item_ordersure_good1_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_ordersure_good1 is invalid. Received: " + tag);
          }
          return new ItemOrdersureGood1Binding(bindingComponent, view);
        }
        // "layout/item_ordersure_goodsinfo_0" and item_ordersuregoods's
        // "layout/item_ordersuregoods_0" differ in where the underscore sits, so a view cannot
        // pass one case with the other's tag.
        case R.layout.item_ordersure_goodsinfo: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/item_ordersure_goodsinfo_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_ordersure_goodsinfo is invalid. Received: " + tag);
          }
          return new ItemOrdersureGoodsinfoBinding(bindingComponent, view);
        }
        case R.layout.item_ordersure_mall: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/item_ordersure_mall_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_ordersure_mall is invalid. Received: " + tag);
          }
          return new ItemOrdersureMallBinding(bindingComponent, view);
        }
        case R.layout.item_ordersuregoods: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/item_ordersuregoods_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_ordersuregoods is invalid. Received: " + tag);
          }
          return new ItemOrdersuregoodsBinding(bindingComponent, view);
        }
        case R.layout.item_ordersureitem: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/item_ordersureitem_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_ordersureitem is invalid. Received: " + tag);
          }
          return new ItemOrdersureitemBinding(bindingComponent, view);
        }
        // Mine label, matching the act_tick pages; getLayoutId returns
        // com.example.mine.R.layout.item_tick for "layout/item_tick_0".
        case com.example.mine.R.layout.item_tick: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/item_tick_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_tick is invalid. Received: " + tag);
          }
          return new ItemTickBinding(bindingComponent, view);
        }
        case R.layout.item_tobuy: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/item_tobuy_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_tobuy is invalid. Received: " + tag);
          }
          return new ItemTobuyBinding(bindingComponent, view);
        }
        // itemperence_goodsdetail and itemservice_goodsdetail use unqualified R labels, while
        // itemtop_goodsdetail below uses the goods class; getLayoutId keeps exactly this split.
        case R.layout.itemperence_goodsdetail: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/itemperence_goodsdetail_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for itemperence_goodsdetail is invalid. Received: " + tag);
          }
          return new ItemperenceGoodsdetailBinding(bindingComponent, view);
        }
        case R.layout.itemservice_goodsdetail: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/itemservice_goodsdetail_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for itemservice_goodsdetail is invalid. Received: " + tag);
          }
          return new ItemserviceGoodsdetailBinding(bindingComponent, view);
        }
        case com.example.goods.R.layout.itemtop_goodsdetail: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/itemtop_goodsdetail_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for itemtop_goodsdetail is invalid. Received: " + tag);
          }
          return new ItemtopGoodsdetailBinding(bindingComponent, view);
        }
        // Base label and base binding; trace: getLayoutId("layout/lay_list_0") gives
        // com.example.base.R.layout.lay_list, which leads back here and yields LayListBinding.
        case com.example.base.R.layout.lay_list: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/lay_list_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for lay_list is invalid. Received: " + tag);
          }
          return new LayListBinding(bindingComponent, view);
        }
        case R.layout.lay_reviewlist: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/lay_reviewlist_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for lay_reviewlist is invalid. Received: " + tag);
          }
          return new LayReviewlistBinding(bindingComponent, view);
        }
        // LayVipBinding comes from the cart package but is keyed by the unqualified R.
        // item_viptop, also a cart binding, reads com.example.cart.R instead.
        case R.layout.lay_vip: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/lay_vip_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for lay_vip is invalid. Received: " + tag);
          }
          return new LayVipBinding(bindingComponent, view);
        }
        // Goods label; getLayoutId returns com.example.goods.R.layout.layout_basrorder for
        // "layout/layout_basrorder_0".
        case com.example.goods.R.layout.layout_basrorder: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/layout_basrorder_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for layout_basrorder is invalid. Received: " + tag);
          }
          return new LayoutBasrorderBinding(bindingComponent, view);
        }
        // The binding is imported from the same package that supplies the unqualified R used for
        // this label.
        case R.layout.layout_bun: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/layout_bun_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for layout_bun is invalid. Received: " + tag);
          }
          return new LayoutBunBinding(bindingComponent, view);
        }
        // Cart R label with a base-package binding; getLayoutId returns the cart constant for
        // "layout/layout_goodlistphoto_0".
        case com.example.cart.R.layout.layout_goodlistphoto: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/layout_goodlistphoto_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for layout_goodlistphoto is invalid. Received: " + tag);
          }
          return new LayoutGoodlistphotoBinding(bindingComponent, view);
        }
        // layout_goodsdetail and layout_goodsdetailbuy are separate cases.
        // "layout/layout_goodsdetail_0" is not accepted for the buy view, since equals compares
        // full strings and ignores shared beginnings.
        case R.layout.layout_goodsdetail: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/layout_goodsdetail_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for layout_goodsdetail is invalid. Received: " + tag);
          }
          return new LayoutGoodsdetailBinding(bindingComponent, view);
        }
        case R.layout.layout_goodsdetailbuy: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/layout_goodsdetailbuy_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for layout_goodsdetailbuy is invalid. Received: " + tag);
          }
          return new LayoutGoodsdetailbuyBinding(bindingComponent, view);
        }
        case R.layout.layout_goodslist: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/layout_goodslist_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for layout_goodslist is invalid. Received: " + tag);
          }
          return new LayoutGoodslistBinding(bindingComponent, view);
        }
        case R.layout.layout_goodslistshare: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/layout_goodslistshare_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for layout_goodslistshare is invalid. Received: " + tag);
          }
          return new LayoutGoodslistshareBinding(bindingComponent, view);
        }
        // layout_myreferences and layout_mysave both pair a mine-package binding with an
        // unqualified R label; their tags are disjoint, so each view binds only under its own ID.
        case R.layout.layout_myreferences: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/layout_myreferences_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for layout_myreferences is invalid. Received: " + tag);
          }
          return new LayoutMyreferencesBinding(bindingComponent, view);
        }
        case R.layout.layout_mysave: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/layout_mysave_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for layout_mysave is invalid. Received: " + tag);
          }
          return new LayoutMysaveBinding(bindingComponent, view);
        }
        // An orders layout. A view tagged "layout/layout_orderlist_0" but passed with this ID
        // throws IllegalArgumentException naming layout_orderdetail.
        case R.layout.layout_orderdetail: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/layout_orderdetail_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for layout_orderdetail is invalid. Received: " + tag);
          }
          return new LayoutOrderdetailBinding(bindingComponent, view);
        }
        case R.layout.layout_orderlist: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/layout_orderlist_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for layout_orderlist is invalid. Received: " + tag);
          }
          return new LayoutOrderlistBinding(bindingComponent, view);
        }
        // Cart binding with an unqualified R label; the tag "layout/layout_ordersure_0" is
        // separate from every item_ordersure tag above.
        case R.layout.layout_ordersure: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/layout_ordersure_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for layout_ordersure is invalid. Received: " + tag);
          }
          return new LayoutOrdersureBinding(bindingComponent, view);
        }
        // Its binding comes from the package of the unqualified R. The case is distinct from
        // act_reset, so a view tagged "layout/act_reset_0" is rejected here.
        case R.layout.layout_resetpass: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/layout_resetpass_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for layout_resetpass is invalid. Received: " + tag);
          }
          return new LayoutResetpassBinding(bindingComponent, view);
        }
        case R.layout.layout_review: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/layout_review_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for layout_review is invalid. Received: " + tag);
          }
          return new LayoutReviewBinding(bindingComponent, view);
        }
        // Four share layouts have near-identical names: layout_sharcode, layout_share_qrcode_hint,
        // layout_sharecodehint and layout_shareqrcode. Each accepts only its own exact tag, so
        // passing a view with the wrong ID fails here rather than producing a mismatched binding.
        case R.layout.layout_sharcode: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/layout_sharcode_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for layout_sharcode is invalid. Received: " + tag);
          }
          return new LayoutSharcodeBinding(bindingComponent, view);
        }
        case R.layout.layout_share_qrcode_hint: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/layout_share_qrcode_hint_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for layout_share_qrcode_hint is invalid. Received: " + tag);
          }
          return new LayoutShareQrcodeHintBinding(bindingComponent, view);
        }
        case R.layout.layout_sharecodehint: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/layout_sharecodehint_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for layout_sharecodehint is invalid. Received: " + tag);
          }
          return new LayoutSharecodehintBinding(bindingComponent, view);
        }
        case R.layout.layout_shareqrcode: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/layout_shareqrcode_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for layout_shareqrcode is invalid. Received: " + tag);
          }
          return new LayoutShareqrcodeBinding(bindingComponent, view);
        }
        case R.layout.layout_splash: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/layout_splash_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for layout_splash is invalid. Received: " + tag);
          }
          return new LayoutSplashBinding(bindingComponent, view);
        }
        // Base label and base binding, mirrored by getLayoutId's login_hint entry; layout_login
        // below is a different case with its own unqualified R label.
        case com.example.base.R.layout.login_hint: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/login_hint_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for login_hint is invalid. Received: " + tag);
          }
          return new LoginHintBinding(bindingComponent, view);
        }
        case R.layout.logistic_poster: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/logistic_poster_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for logistic_poster is invalid. Received: " + tag);
          }
          return new LogisticPosterBinding(bindingComponent, view);
        }
        // As with gd_cardshare, the numbered variant reads a different R class: this case uses the
        // unqualified R, while ordersure_chang_top_2 uses the cart R, and getLayoutId mirrors
        // both.
        case R.layout.ordersure_chang_top: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/ordersure_chang_top_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for ordersure_chang_top is invalid. Received: " + tag);
          }
          return new OrdersureChangTopBinding(bindingComponent, view);
        }
        case com.example.cart.R.layout.ordersure_chang_top_2: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/ordersure_chang_top_2_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for ordersure_chang_top_2 is invalid. Received: " + tag);
          }
          return new OrdersureChangTop2Binding(bindingComponent, view);
        }
        // The digit belongs to the layout name, so the tag is "layout/pop_newpersonhint1_0". The 1
        // and 2 variants cannot stand in for each other.
        case R.layout.pop_newpersonhint1: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/pop_newpersonhint1_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for pop_newpersonhint1 is invalid. Received: " + tag);
          }
          return new PopNewpersonhint1Binding(bindingComponent, view);
        }
        case R.layout.pop_newpersonhint2: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/pop_newpersonhint2_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for pop_newpersonhint2 is invalid. Received: " + tag);
          }
          return new PopNewpersonhint2Binding(bindingComponent, view);
        }
        // ActBaselistBinding is a base-package class, but its label comes from com.example.cart.R;
        // getLayoutId returns the cart constant for "layout/act_baselist_0".
        case com.example.cart.R.layout.act_baselist: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/act_baselist_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for act_baselist is invalid. Received: " + tag);
          }
          return new ActBaselistBinding(bindingComponent, view);
        }
        case R.layout.activity_live_poster_dialog: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_live_poster_dialog_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_live_poster_dialog is invalid. Received: " + tag);
          }
          return new ActivityLivePosterDialogBinding(bindingComponent, view);
        }
        case R.layout.activity_my_dynamic: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_my_dynamic_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_my_dynamic is invalid. Received: " + tag);
          }
          return new ActivityMyDynamicBinding(bindingComponent, view);
        }
        // The binding comes from the publish package and is keyed by the unqualified R label;
        // item_choose_size further down is the only other publish-package case.
        case R.layout.activity_publish1: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_publish1_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_publish1 is invalid. Received: " + tag);
          }
          return new ActivityPublish1Binding(bindingComponent, view);
        }
        // dialog_choise_map and dilog_paymethod both pair a base-package binding with a
        // com.example.cart.R label, and getLayoutId returns the cart constants for their tags.
        case com.example.cart.R.layout.dialog_choise_map: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/dialog_choise_map_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for dialog_choise_map is invalid. Received: " + tag);
          }
          return new DialogChoiseMapBinding(bindingComponent, view);
        }
        // dialog_coupones and dialog_servicelist read com.example.base.R in both methods, with
        // tags "layout/dialog_coupones_0" and "layout/dialog_servicelist_0".
        case com.example.base.R.layout.dialog_coupones: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/dialog_coupones_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for dialog_coupones is invalid. Received: " + tag);
          }
          return new DialogCouponesBinding(bindingComponent, view);
        }
        case com.example.base.R.layout.dialog_servicelist: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/dialog_servicelist_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for dialog_servicelist is invalid. Received: " + tag);
          }
          return new DialogServicelistBinding(bindingComponent, view);
        }
        // Unqualified R label for a goods binding; an untagged view stops at the RuntimeException.
        case R.layout.dialog_vap: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/dialog_vap_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for dialog_vap is invalid. Received: " + tag);
          }
          return new DialogVapBinding(bindingComponent, view);
        }
        case com.example.cart.R.layout.dilog_paymethod: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/dilog_paymethod_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for dilog_paymethod is invalid. Received: " + tag);
          }
          return new DilogPaymethodBinding(bindingComponent, view);
        }
        // This case is distinct from item_gd_info above. It reads the unqualified R constant and
        // expects "layout/iitem_gd_info_0", whereas item_gd_info reads the goods constant and
        // expects "layout/item_gd_info_0".
        case R.layout.iitem_gd_info: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/iitem_gd_info_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for iitem_gd_info is invalid. Received: " + tag);
          }
          return new IitemGdInfoBinding(bindingComponent, view);
        }
        // Goods label; getLayoutId returns com.example.goods.R.layout.include_gd_bj for
        // "layout/include_gd_bj_0".
        case com.example.goods.R.layout.include_gd_bj: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/include_gd_bj_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for include_gd_bj is invalid. Received: " + tag);
          }
          return new IncludeGdBjBinding(bindingComponent, view);
        }
        case R.layout.it_gd_cs: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/it_gd_cs_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for it_gd_cs is invalid. Received: " + tag);
          }
          return new ItGdCsBinding(bindingComponent, view);
        }
        // A cart-package binding keyed by the unqualified R, the same pairing as the ordersure
        // items.
        case R.layout.item_btomdetail: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/item_btomdetail_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_btomdetail is invalid. Received: " + tag);
          }
          return new ItemBtomdetailBinding(bindingComponent, view);
        }
        // The second publish-package binding, keyed by the unqualified R like activity_publish1.
        case R.layout.item_choose_size: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/item_choose_size_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_choose_size is invalid. Received: " + tag);
          }
          return new ItemChooseSizeBinding(bindingComponent, view);
        }
        case R.layout.item_flow: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/item_flow_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_flow is invalid. Received: " + tag);
          }
          return new ItemFlowBinding(bindingComponent, view);
        }
        // A mine-package binding with an unqualified R label; the tag "layout/item_perences_0" has
        // no overlap with itemperence_goodsdetail's tag.
        case R.layout.item_perences: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/item_perences_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_perences is invalid. Received: " + tag);
          }
          return new ItemPerencesBinding(bindingComponent, view);
        }
        // item_promote and item_promotion_dialog share a prefix. equals rejects a tag that is only
        // a prefix or an extension of the expected one.
        case R.layout.item_promote: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/item_promote_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_promote is invalid. Received: " + tag);
          }
          return new ItemPromoteBinding(bindingComponent, view);
        }
        case R.layout.item_promotion_dialog: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/item_promotion_dialog_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_promotion_dialog is invalid. Received: " + tag);
          }
          return new ItemPromotionDialogBinding(bindingComponent, view);
        }
        case R.layout.item_reviews: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/item_reviews_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_reviews is invalid. Received: " + tag);
          }
          return new ItemReviewsBinding(bindingComponent, view);
        }
        case R.layout.item_selftake: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/item_selftake_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_selftake is invalid. Received: " + tag);
          }
          return new ItemSelftakeBinding(bindingComponent, view);
        }
        // Cart label and cart binding; this differs from lay_vip, which reads the unqualified R.
        case com.example.cart.R.layout.item_viptop: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/item_viptop_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_viptop is invalid. Received: " + tag);
          }
          return new ItemViptopBinding(bindingComponent, view);
        }
        // An orders-package binding under the unqualified R; its tag differs from layout_review's
        // "layout/layout_review_0".
        case R.layout.lay_aft_review: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/lay_aft_review_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for lay_aft_review is invalid. Received: " + tag);
          }
          return new LayAftReviewBinding(bindingComponent, view);
        }
        // Not the same as layout_goodsdetail: "layout/lay_gooddetail_0" and
        // "layout/layout_goodsdetail_0" are different strings bound to different classes.
        case R.layout.lay_gooddetail: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/lay_gooddetail_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for lay_gooddetail is invalid. Received: " + tag);
          }
          return new LayGooddetailBinding(bindingComponent, view);
        }
        case R.layout.layout_kp: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/layout_kp_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for layout_kp is invalid. Received: " + tag);
          }
          return new LayoutKpBinding(bindingComponent, view);
        }
        case R.layout.layout_login: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/layout_login_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for layout_login is invalid. Received: " + tag);
          }
          return new LayoutLoginBinding(bindingComponent, view);
        }
        // LayoutPromoteBinding comes from the orders package, while item_promote's binding comes
        // from the goods package; both use unqualified R labels.
        case R.layout.layout_promote: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/layout_promote_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for layout_promote is invalid. Received: " + tag);
          }
          return new LayoutPromoteBinding(bindingComponent, view);
        }
        case R.layout.layout_videoscreen: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/layout_videoscreen_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for layout_videoscreen is invalid. Received: " + tag);
          }
          return new LayoutVideoscreenBinding(bindingComponent, view);
        }
        case R.layout.moreitem_goodslist: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/moreitem_goodslist_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for moreitem_goodslist is invalid. Received: " + tag);
          }
          return new MoreitemGoodslistBinding(bindingComponent, view);
        }
        // Last case. ShareInviteAgentBinding is imported from the mine package but keyed by the
        // unqualified R constant. Any other layout ID continues past the switch to the null
        // return.
        case R.layout.share_invite_agent: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/share_invite_agent_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for share_invite_agent is invalid. Received: " + tag);
          }
          return new ShareInviteAgentBinding(bindingComponent, view);
        }
      }
    // Reached only when layoutId matched no case. The view is never read on this path, so an
    // untagged or null view paired with an unknown ID yields null instead of an exception.
    return null;
  }

  /**
   * The multi-view overload returns null for every layoutId and every array, so none of the
   * layouts listed above can be bound through it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return null;
  }

  /**
   * Reverse lookup from a view tag to its layout ID. Each listed tag maps to the same R class
   * constant that its getDataBinder case switches on, so a tagged view from a listed layout,
   * passed with the ID returned here, reaches the case that accepts it. Example:
   * "layout/item_gdensure_0" returns com.example.goods.R.layout.item_gdensure, which leads
   * getDataBinder to ItemGdensureBinding.
   */
  @Override
  public int getLayoutId(String tag) {
    // A switch on a null String throws NullPointerException, so null is filtered out first. It
    // returns 0, the same result as an unlisted tag, so callers cannot tell the two apart.
    if (tag == null) {
      return 0;
    }
    // A String switch matches by hashCode and then equals, so matching is exact and
    // case-sensitive: "layout/lay_list_1" or "layout/LAY_LIST_0" fall through to 0. Entry order
    // has no effect on the result, because duplicate string labels cannot compile.
    switch(tag) {
      // The entries follow no order relative to getDataBinder's cases; only the tag-to-constant
      // pairing matters. Every tag here has the same "layout/" + name + "_0" form that
      // getDataBinder demands.
      case  "layout/item_goodsdetailshop_0" : {
        return R.layout.item_goodsdetailshop;
      }
      case  "layout/item_ordersure_goodsinfo_0" : {
        return R.layout.item_ordersure_goodsinfo;
      }
      // The goods constant returned here is the exact label getDataBinder switches on for this
      // layout; returning the unqualified R constant instead would make the round trip miss that
      // case.
      case  "layout/item_gdensure_0" : {
        return com.example.goods.R.layout.item_gdensure;
      }
      case  "layout/item_gd_rank_0" : {
        return com.example.goods.R.layout.item_gd_rank;
      }
      case  "layout/dialog_vap_0" : {
        return R.layout.dialog_vap;
      }
      case  "layout/layout_goodslist_0" : {
        return R.layout.layout_goodslist;
      }
      case  "layout/goodsdetail_tobuy_0" : {
        return com.example.goods.R.layout.goodsdetail_tobuy;
      }
      case  "layout/activity_my_dynamic_0" : {
        return R.layout.activity_my_dynamic;
      }
      case  "layout/act_oldphone_0" : {
        return com.example.mine.R.layout.act_oldphone;
      }
      case  "layout/item_promotion_dialog_0" : {
        return R.layout.item_promotion_dialog;
      }
      case  "layout/activity_live_poster_dialog_0" : {
        return R.layout.activity_live_poster_dialog;
      }
      case  "layout/itemtop_goodsdetail_0" : {
        return com.example.goods.R.layout.itemtop_goodsdetail;
      }
      case  "layout/act_selftake_0" : {
        return R.layout.act_selftake;
      }
      case  "layout/item_flow_0" : {
        return R.layout.item_flow;
      }
      case  "layout/dialog_servicelist_0" : {
        return com.example.base.R.layout.dialog_servicelist;
      }
      case  "layout/logistic_poster_0" : {
        return R.layout.logistic_poster;
      }
      case  "layout/layout_orderdetail_0" : {
        return R.layout.layout_orderdetail;
      }
      // Returns the cart constant even though the binding class lives in the base package,
      // matching the label getDataBinder uses for act_baselist.
      case  "layout/act_baselist_0" : {
        return com.example.cart.R.layout.act_baselist;
      }
      case  "layout/it_gd_cs_0" : {
        return R.layout.it_gd_cs;
      }
      case  "layout/goodsitem_imgs_0" : {
        return R.layout.goodsitem_imgs;
      }
      case  "layout/act_reset_0" : {
        return R.layout.act_reset;
      }
      case  "layout/layout_sharecodehint_0" : {
        return R.layout.layout_sharecodehint;
      }
      case  "layout/gd_kocposter_0" : {
        return R.layout.gd_kocposter;
      }
      case  "layout/layout_share_qrcode_hint_0" : {
        return R.layout.layout_share_qrcode_hint;
      }
      case  "layout/act_person_0" : {
        return com.example.mine.R.layout.act_person;
      }
      case  "layout/item_tick_0" : {
        return com.example.mine.R.layout.item_tick;
      }
      case  "layout/item_adress_0" : {
        return R.layout.item_adress;
      }
      case  "layout/item_promote_0" : {
        return R.layout.item_promote;
      }
      // The unqualified constant, while "layout/gd_cardshare_0" further down returns the goods
      // one; this split mirrors the two getDataBinder cases.
      case  "layout/gd_cardshare_2_0" : {
        return R.layout.gd_cardshare_2;
      }
      case  "layout/layout_goodslistshare_0" : {
        return R.layout.layout_goodslistshare;
      }
      case  "layout/layout_myreferences_0" : {
        return R.layout.layout_myreferences;
      }
      case  "layout/item_selftake_0" : {
        return R.layout.item_selftake;
      }
      case  "layout/lay_gooddetail_0" : {
        return R.layout.lay_gooddetail;
      }
      case  "layout/item_btomdetail_0" : {
        return R.layout.item_btomdetail;
      }
      case  "layout/lay_vip_0" : {
        return R.layout.lay_vip;
      }
      case  "layout/gd_item_bq_0" : {
        return com.example.base.R.layout.gd_item_bq;
      }
      case  "layout/layout_videoscreen_0" : {
        return R.layout.layout_videoscreen;
      }
      case  "layout/item_tobuy_0" : {
        return R.layout.item_tobuy;
      }
      case  "layout/item_ordersure_good1_0" : {
        return com.example.cart.R.layout.item_ordersure_good1;
      }
      case  "layout/item_orderlist_0" : {
        return R.layout.item_orderlist;
      }
      case  "layout/layout_sharcode_0" : {
        return R.layout.layout_sharcode;
      }
      case  "layout/act_tickdetail_0" : {
        return com.example.mine.R.layout.act_tickdetail;
      }
      case  "layout/layout_splash_0" : {
        return R.layout.layout_splash;
      }
      case  "layout/include_gd_bj_0" : {
        return com.example.goods.R.layout.include_gd_bj;
      }
      case  "layout/item_adress_ordersure_0" : {
        return com.example.cart.R.layout.item_adress_ordersure;
      }
      case  "layout/act_addadress_0" : {
        return R.layout.act_addadress;
      }
      case  "layout/item_ordersure_0" : {
        return R.layout.item_ordersure;
      }
      case  "layout/dialog_coupones_0" : {
        return com.example.base.R.layout.dialog_coupones;
      }
      case  "layout/itemservice_goodsdetail_0" : {
        return R.layout.itemservice_goodsdetail;
      }
      case  "layout/layout_bun_0" : {
        return R.layout.layout_bun;
      }
      case  "layout/layout_orderlist_0" : {
        return R.layout.layout_orderlist;
      }
      case  "layout/lay_aft_review_0" : {
        return R.layout.lay_aft_review;
      }
      // The mine constant, matching getDataBinder's gd_item_text label despite its base-package
      // binding.
      case  "layout/gd_item_text_0" : {
        return com.example.mine.R.layout.gd_item_text;
      }
      case  "layout/lay_reviewlist_0" : {
        return R.layout.lay_reviewlist;
      }
      case  "layout/moreitem_goodslist_0" : {
        return R.layout.moreitem_goodslist;
      }
      case  "layout/ordersure_chang_top_0" : {
        return R.layout.ordersure_chang_top;
      }
      case  "layout/layout_ordersure_0" : {
        return R.layout.layout_ordersure;
      }
      case  "layout/dilog_paymethod_0" : {
        return com.example.cart.R.layout.dilog_paymethod;
      }
      case  "layout/item_orderpromote_0" : {
        return R.layout.item_orderpromote;
      }
      case  "layout/item_reviews_0" : {
        return R.layout.item_reviews;
      }
      case  "layout/item_gd_price_normal_0" : {
        return com.example.goods.R.layout.item_gd_price_normal;
      }
      case  "layout/item_gd_koc_0" : {
        return com.example.goods.R.layout.item_gd_koc;
      }
      case  "layout/item_ordersureitem_0" : {
        return R.layout.item_ordersureitem;
      }
      case  "layout/item_gd_mak_0" : {
        return com.example.goods.R.layout.item_gd_mak;
      }
      case  "layout/item_gd_ppi_0" : {
        return com.example.goods.R.layout.item_gd_ppi;
      }
      case  "layout/item_gd_top_0" : {
        return R.layout.item_gd_top;
      }
      case  "layout/act_security_0" : {
        return com.example.mine.R.layout.act_security;
      }
      case  "layout/layout_shareqrcode_0" : {
        return R.layout.layout_shareqrcode;
      }
      case  "layout/item_gd_pp_0" : {
        return com.example.goods.R.layout.item_gd_pp;
      }
      case  "layout/item_ordersuregoods_0" : {
        return R.layout.item_ordersuregoods;
      }
      case  "layout/item_perences_0" : {
        return R.layout.item_perences;
      }
      case  "layout/buydetail_goodslist_0" : {
        return R.layout.buydetail_goodslist;
      }
      case  "layout/layout_goodsdetailbuy_0" : {
        return R.layout.layout_goodsdetailbuy;
      }
      case  "layout/layout_goodsdetail_0" : {
        return R.layout.layout_goodsdetail;
      }
      case  "layout/btom_sharehint_0" : {
        return com.example.base.R.layout.btom_sharehint;
      }
      case  "layout/layout_goodlistphoto_0" : {
        return com.example.cart.R.layout.layout_goodlistphoto;
      }
      case  "layout/act_tick_0" : {
        return com.example.mine.R.layout.act_tick;
      }
      case  "layout/act_ticksucess_0" : {
        return com.example.mine.R.layout.act_ticksucess;
      }
      case  "layout/ordersure_chang_top_2_0" : {
        return com.example.cart.R.layout.ordersure_chang_top_2;
      }
      case  "layout/item_gd_price_promotion_0" : {
        return com.example.goods.R.layout.item_gd_price_promotion;
      }
      case  "layout/pop_newpersonhint1_0" : {
        return R.layout.pop_newpersonhint1;
      }
      case  "layout/pop_newpersonhint2_0" : {
        return R.layout.pop_newpersonhint2;
      }
      case  "layout/act_set_0" : {
        return R.layout.act_set;
      }
      case  "layout/item_goodsreview_0" : {
        return com.example.goods.R.layout.item_goodsreview;
      }
      case  "layout/item_gd_price_onsale_0" : {
        return com.example.goods.R.layout.item_gd_price_onsale;
      }
      case  "layout/gd_cardshare_0" : {
        return com.example.goods.R.layout.gd_cardshare;
      }
      case  "layout/gd_bposter_simple_0" : {
        return R.layout.gd_bposter_simple;
      }
      case  "layout/item_choose_size_0" : {
        return R.layout.item_choose_size;
      }
      case  "layout/gd_bposter_0" : {
        return R.layout.gd_bposter;
      }
      // Keep apart from "layout/item_gd_info_0" below: this tag returns the unqualified R
      // constant, and that one returns the goods constant.
      case  "layout/iitem_gd_info_0" : {
        return R.layout.iitem_gd_info;
      }
      case  "layout/layout_review_0" : {
        return R.layout.layout_review;
      }
      case  "layout/item_viptop_0" : {
        return com.example.cart.R.layout.item_viptop;
      }
      case  "layout/item_gd_preferes_0" : {
        return R.layout.item_gd_preferes;
      }
      case  "layout/layout_kp_0" : {
        return R.layout.layout_kp;
      }
      case  "layout/act_to_pay_0" : {
        return R.layout.act_to_pay;
      }
      case  "layout/act_ticking_0" : {
        return com.example.mine.R.layout.act_ticking;
      }
      case  "layout/itemperence_goodsdetail_0" : {
        return R.layout.itemperence_goodsdetail;
      }
      case  "layout/act_newphone_0" : {
        return com.example.mine.R.layout.act_newphone;
      }
      case  "layout/login_hint_0" : {
        return com.example.base.R.layout.login_hint;
      }
      case  "layout/dialog_choise_map_0" : {
        return com.example.cart.R.layout.dialog_choise_map;
      }
      case  "layout/layout_mysave_0" : {
        return R.layout.layout_mysave;
      }
      case  "layout/item_gd_prefer_0" : {
        return com.example.goods.R.layout.item_gd_prefer;
      }
      case  "layout/activity_publish1_0" : {
        return R.layout.activity_publish1;
      }
      case  "layout/layout_resetpass_0" : {
        return R.layout.layout_resetpass;
      }
      case  "layout/layout_promote_0" : {
        return R.layout.layout_promote;
      }
      case  "layout/item_ordersure_mall_0" : {
        return R.layout.item_ordersure_mall;
      }
      case  "layout/share_invite_agent_0" : {
        return R.layout.share_invite_agent;
      }
      case  "layout/act_adress_0" : {
        return R.layout.act_adress;
      }
      case  "layout/layout_login_0" : {
        return R.layout.layout_login;
      }
      case  "layout/lay_list_0" : {
        return com.example.base.R.layout.lay_list;
      }
      case  "layout/item_gd_info_0" : {
        return com.example.goods.R.layout.item_gd_info;
      }
      case  "layout/item_goodslist_0" : {
        return R.layout.item_goodslist;
      }
      // Last listed tag; any string not matched above, such as "layout/unknown_0", falls through
      // to the 0 return.
      case  "layout/layout_basrorder_0" : {
        return com.example.goods.R.layout.layout_basrorder;
      }
    }
    // Shared result for every unlisted tag, and the same value the null guard returns.
    return 0;
  }

  /**
   * Turns an index into a name by position in InnerBrLookup.sKeys. The table holds 105 names, so
   * valid indexes run from 0 to 104: 0 gives "_all", 2 gives "adress", 104 gives "zdyStr", while
   * 105 or -1 returns null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Both bounds are needed: without them, -1 or 105 would throw ArrayIndexOutOfBoundsException
    // instead of returning null. Reading sKeys.length here is the first access to InnerBrLookup's
    // static field, which triggers that class's initialization and builds the array.
    if (localId < 0 || localId >= InnerBrLookup.sKeys.length) {
      return null;
    }
    // An in-range index always yields a non-null name, since every slot of the literal array holds
    // a string.
    return InnerBrLookup.sKeys[localId];
  }

  /**
   * Nested holder class. Java initializes it on the first access to its static field, so the array
   * is built when convertBrIdToString first runs, not when the mapper is constructed.
   */
  private static class InnerBrLookup {
    /**
     * Names are in ascending String order: uppercase sorts before lowercase ("bN" before "bgImg"),
     * and "_all" comes first because '_' precedes lowercase letters. A name's index is its
     * position, so inserting a name shifts every later index by one. Entries differing only in
     * case, such as "isShow" and "isshow" or "kocSku" and "kocsku", occupy separate positions and
     * never collide.
     */
    static String[] sKeys = new String[]{
      "_all",
      "addonclick",
      "adress",
      "attribute",
      "bN",
      "bgImg",
      "btom",
      "bundonclick",
      "cN",
      "cartitem",
      "catNumber",
      "check",
      "choiceClick",
      "click",
      "colonel",
      "commentCount",
      "coupone",
      "data",
      "des",
      "dynaType",
      "feeddetail",
      "feedkocpeoduct",
      "follow",
      "gdClick",
      "goodsOnclick",
      "handle",
      "handler",
      "handles",
      "hideLine",
      "isBaidu",
      "isBj",
      "isGaode",
      "isGroup",
      "isGroupbooking",
      "isLike",
      "isShow",
      "isVisible",
      "iscart",
      "isitemShowAddr",
      "isshow",
      "itkocproduct",
      "kocSku",
      "kocproduct",
      "kocsku",
      "kxprice",
      "likeCount",
      "likeStatus",
      "loginuser",
      "lp",
      "myonclick",
      "name",
      "onclick",
      "orderDataBean",
      "orderVo",
      "orderbefore",
      "ordersRemarks",
      "p",
      "payClick",
      "payOnclick",
      "payamount",
      "phonenumber",
      "pic",
      "posi",
      "position",
      "price",
      "pricedata",
      "product",
      "productPrice",
      "promotion",
      "rand",
      "receiveCoupon",
      "referProduct",
      "remarks",
      "resetonclick",
      "review",
      "reviewes",
      "reviewonclick",
      "rowsBean",
      "sharebtmclick",
      "shareclick",
      "sharecodeclick",
      "showGroup",
      "skuName",
      "specification",
      "state",
      "status",
      "store",
      "storedata",
      "sureOrder",
      "theme",
      "thteme",
      "timeSlot",
      "title",
      "trendSize",
      "type",
      "url",
      "useCode",
      "user",
      "userrecive",
      "userselfrecive",
      "video",
      "videoImgType",
      "vipclick",
      "visibles",
      "zdyStr"
    };
  }
}
