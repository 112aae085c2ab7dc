/*
 * Gives typed access to the views of the act_set layout, whose root is a ScrollView, so calling
 * code reaches each view through a final field instead of looking it up by id. The static inflate
 * and bind methods lead to the constructor. The constructor has mapBindings fill a 64-slot array
 * using the id-to-slot table built in the static block, casts each slot into its field, tags the
 * root and calls invalidateAll. The layout has no variables or observed fields. The only state
 * that changes is mDirtyFlags, guarded by synchronized(this): invalidateAll sets it and
 * executeBindings clears it.
 */
package com.example.mine.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanrolio.kexin.R;

/**
 * Each public field is assigned once in the constructor and never again. A field's slot number
 * comes from sViewsWithIds, so this table and the bindings[...] indices in the constructor must
 * always be changed together.
 */
public class ActSetBinding extends ViewDataBinding {
    /**
     * Null because the layout pulls in no included layouts, so mapBindings has no nested bindings
     * to create.
     */
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id found in the inflated tree to its slot in the bindings array. Slot 0 is not
     * listed because the root is reached through its layout tag rather than through an id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Filled once when the class loads. The slots run from 1 to 63 with no gaps, which is why
        // the constructor asks mapBindings for 64 slots (63 plus slot 0 for the root).
        sViewsWithIds = new android.util.SparseIntArray();
        // Worked example: minfra_rel_top maps to slot 1, and the constructor reads bindings[1]
        // into minfraRelTop as a RelativeLayout.
        sViewsWithIds.put(R.id.minfra_rel_top, 1);
        sViewsWithIds.put(R.id.rl_message_layout, 2);
        // Ids are taken from three R classes: com.lanrolio.kexin, com.example.mine and
        // com.example.cart. Whichever class is used, the id must belong to a view inside act_set.
        // Otherwise the slot stays null and the matching @NonNull field ends up null.
        sViewsWithIds.put(com.example.mine.R.id.minfra_img_message, 3);
        sViewsWithIds.put(R.id.view_has_message, 4);
        sViewsWithIds.put(R.id.setact_rel_user, 5);
        sViewsWithIds.put(R.id.setact_img_head, 6);
        sViewsWithIds.put(com.example.mine.R.id.mine_top_lin, 7);
        sViewsWithIds.put(R.id.setact_text_name, 8);
        sViewsWithIds.put(R.id.minfra_isvip, 9);
        sViewsWithIds.put(R.id.setact_text_sign, 10);
        sViewsWithIds.put(R.id.iv_btn_go_ordinary, 11);
        sViewsWithIds.put(R.id.setact_rel_coupones, 12);
        sViewsWithIds.put(R.id.setact_text_coupones, 13);
        sViewsWithIds.put(R.id.setact_lin_save, 14);
        sViewsWithIds.put(R.id.setact_text_save, 15);
        sViewsWithIds.put(R.id.setact_lin_follow, 16);
        sViewsWithIds.put(R.id.setact_text_follow, 17);
        sViewsWithIds.put(R.id.setact_lin_floowproduct, 18);
        sViewsWithIds.put(R.id.setact_text_floowproduct, 19);
        sViewsWithIds.put(R.id.minfra_lin_kxvip, 20);
        // The only id read from com.example.cart.R. Its view lands in slot 21 and is read into
        // vipTextHint as a TextView.
        sViewsWithIds.put(com.example.cart.R.id.vip_text_hint, 21);
        sViewsWithIds.put(R.id.view_select_colonel, 22);
        sViewsWithIds.put(R.id.title_colonel, 23);
        sViewsWithIds.put(R.id.select_tip, 24);
        sViewsWithIds.put(com.example.mine.R.id.colonel_img_right, 25);
        sViewsWithIds.put(R.id.view_colonel, 26);
        sViewsWithIds.put(R.id.layout_select_colonel, 27);
        sViewsWithIds.put(R.id.select_colonel_img, 28);
        sViewsWithIds.put(R.id.select_colonel_name, 29);
        sViewsWithIds.put(R.id.select_colonel_addr, 30);
        sViewsWithIds.put(R.id.colonel_to_navi, 31);
        sViewsWithIds.put(R.id.colonel_to_tel, 32);
        sViewsWithIds.put(R.id.colonel_help_tip, 33);
        sViewsWithIds.put(R.id.setact_rel_allorders, 34);
        sViewsWithIds.put(com.example.mine.R.id.setact_img_ordericon, 35);
        sViewsWithIds.put(com.example.mine.R.id.setactorder_img_right, 36);
        // bottom_line maps to slot 37, which the constructor casts only to View, so any view class
        // in the layout is accepted there.
        sViewsWithIds.put(com.example.mine.R.id.bottom_line, 37);
        sViewsWithIds.put(R.id.setact_rel_chainadress, 38);
        sViewsWithIds.put(com.example.mine.R.id.setact_img_chainicon, 39);
        sViewsWithIds.put(R.id.setactchain_text_hint, 40);
        sViewsWithIds.put(com.example.mine.R.id.setactchain_img_right, 41);
        sViewsWithIds.put(R.id.setact_rel_adress, 42);
        sViewsWithIds.put(com.example.mine.R.id.setact_img_adressicon, 43);
        sViewsWithIds.put(R.id.setact_rel_selftake, 44);
        sViewsWithIds.put(com.example.mine.R.id.setact_img_selftake, 45);
        sViewsWithIds.put(R.id.setact_rel_invite, 46);
        sViewsWithIds.put(com.example.mine.R.id.setact_img_invite, 47);
        sViewsWithIds.put(com.example.mine.R.id.all_buyer, 48);
        sViewsWithIds.put(R.id.koc_center, 49);
        sViewsWithIds.put(com.example.mine.R.id.koc_register, 50);
        sViewsWithIds.put(R.id.agent_register, 51);
        sViewsWithIds.put(R.id.agent_center, 52);
        sViewsWithIds.put(R.id.setact_rel_propose, 53);
        sViewsWithIds.put(com.example.mine.R.id.setact_img_propse, 54);
        sViewsWithIds.put(R.id.setact_rel_provice, 55);
        sViewsWithIds.put(com.example.mine.R.id.setact_img_provice, 56);
        sViewsWithIds.put(R.id.setact_rel_set, 57);
        sViewsWithIds.put(com.example.mine.R.id.setact_img_set, 58);
        sViewsWithIds.put(R.id.setact_rel_aboutme, 59);
        sViewsWithIds.put(com.example.mine.R.id.setact_img_aboutme, 60);
        sViewsWithIds.put(R.id.setact_rel_phoneservice, 61);
        sViewsWithIds.put(com.example.mine.R.id.setact_img_phoneservice, 62);
        sViewsWithIds.put(com.example.mine.R.id.setactphone_img_right, 63);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout agentCenter;
    @NonNull
    public final android.widget.LinearLayout agentRegister;
    @NonNull
    public final android.widget.LinearLayout allBuyer;
    /**
     * Typed as plain View rather than a widget class, so the cast of slot 37 cannot fail for any
     * view the layout places there.
     */
    @NonNull
    public final android.view.View bottomLine;
    @NonNull
    public final android.widget.TextView colonelHelpTip;
    @NonNull
    public final android.widget.ImageView colonelImgRight;
    @NonNull
    public final android.widget.TextView colonelToNavi;
    @NonNull
    public final android.widget.TextView colonelToTel;
    @NonNull
    public final android.widget.LinearLayout ivBtnGoOrdinary;
    @NonNull
    public final android.widget.LinearLayout kocCenter;
    @NonNull
    public final android.widget.LinearLayout kocRegister;
    @NonNull
    public final android.widget.LinearLayout layoutSelectColonel;
    /**
     * The root ScrollView taken from slot 0. It is private because it is only used in the
     * constructor to clear the layout tag.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    public final android.widget.LinearLayout mineTopLin;
    @NonNull
    public final android.widget.ImageView minfraImgMessage;
    @NonNull
    public final android.widget.TextView minfraIsvip;
    @NonNull
    public final android.widget.LinearLayout minfraLinKxvip;
    @NonNull
    public final android.widget.RelativeLayout minfraRelTop;
    @NonNull
    public final android.widget.RelativeLayout rlMessageLayout;
    @NonNull
    public final android.widget.TextView selectColonelAddr;
    /**
     * Slot 28 must hold this custom rounded image class, or the cast in the constructor throws
     * ClassCastException. The same holds for setactImgHead in slot 6.
     */
    @NonNull
    public final com.netease.nim.uikit.common.ui.widget.drawable.RoundedImageView selectColonelImg;
    @NonNull
    public final android.widget.TextView selectColonelName;
    @NonNull
    public final android.widget.TextView selectTip;
    @NonNull
    public final android.widget.ImageView setactImgAboutme;
    @NonNull
    public final android.widget.ImageView setactImgAdressicon;
    @NonNull
    public final android.widget.ImageView setactImgChainicon;
    @NonNull
    public final com.netease.nim.uikit.common.ui.widget.drawable.RoundedImageView setactImgHead;
    @NonNull
    public final android.widget.ImageView setactImgInvite;
    @NonNull
    public final android.widget.ImageView setactImgOrdericon;
    @NonNull
    public final android.widget.ImageView setactImgPhoneservice;
    @NonNull
    public final android.widget.ImageView setactImgPropse;
    @NonNull
    public final android.widget.ImageView setactImgProvice;
    @NonNull
    public final android.widget.ImageView setactImgSelftake;
    @NonNull
    public final android.widget.ImageView setactImgSet;
    @NonNull
    public final android.widget.LinearLayout setactLinFloowproduct;
    @NonNull
    public final android.widget.LinearLayout setactLinFollow;
    @NonNull
    public final android.widget.LinearLayout setactLinSave;
    @NonNull
    public final android.widget.RelativeLayout setactRelAboutme;
    @NonNull
    public final android.widget.RelativeLayout setactRelAdress;
    @NonNull
    public final android.widget.RelativeLayout setactRelAllorders;
    @NonNull
    public final android.widget.RelativeLayout setactRelChainadress;
    @NonNull
    public final android.widget.LinearLayout setactRelCoupones;
    @NonNull
    public final android.widget.RelativeLayout setactRelInvite;
    @NonNull
    public final android.widget.RelativeLayout setactRelPhoneservice;
    @NonNull
    public final android.widget.RelativeLayout setactRelPropose;
    @NonNull
    public final android.widget.RelativeLayout setactRelProvice;
    @NonNull
    public final android.widget.RelativeLayout setactRelSelftake;
    @NonNull
    public final android.widget.RelativeLayout setactRelSet;
    @NonNull
    public final android.widget.RelativeLayout setactRelUser;
    @NonNull
    public final android.widget.TextView setactTextCoupones;
    @NonNull
    public final android.widget.TextView setactTextFloowproduct;
    @NonNull
    public final android.widget.TextView setactTextFollow;
    @NonNull
    public final android.widget.TextView setactTextName;
    @NonNull
    public final android.widget.TextView setactTextSave;
    @NonNull
    public final android.widget.TextView setactTextSign;
    @NonNull
    public final android.widget.ImageView setactchainImgRight;
    @NonNull
    public final android.widget.TextView setactchainTextHint;
    @NonNull
    public final android.widget.ImageView setactorderImgRight;
    @NonNull
    public final android.widget.ImageView setactphoneImgRight;
    @NonNull
    public final android.widget.TextView titleColonel;
    @NonNull
    public final android.widget.LinearLayout viewColonel;
    @NonNull
    public final android.view.View viewHasMessage;
    @NonNull
    public final android.widget.RelativeLayout viewSelectColonel;
    @NonNull
    public final android.widget.TextView vipTextHint;

    /**
     * Expects the root of an inflated act_set tree. The public bind methods check the root's tag
     * before they reach this constructor.
     */
    public ActSetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the number of observable local fields, which matches the empty switch in
        // onFieldChange.
        super(bindingComponent, root, 0);
        // mapBindings walks the tree under root and returns 64 entries indexed by slot. A slot
        // stays null when no view in the tree carries the id mapped to it, and the field read from
        // that slot is then null as well.
        final Object[] bindings = mapBindings(bindingComponent, root, 64, sIncludes, sViewsWithIds);
        // Each cast below must match the view class used in the layout file. A mismatch throws
        // ClassCastException here, before the binding is returned to any caller.
        this.agentCenter = (android.widget.LinearLayout) bindings[52];
        this.agentRegister = (android.widget.LinearLayout) bindings[51];
        this.allBuyer = (android.widget.LinearLayout) bindings[48];
        this.bottomLine = (android.view.View) bindings[37];
        this.colonelHelpTip = (android.widget.TextView) bindings[33];
        this.colonelImgRight = (android.widget.ImageView) bindings[25];
        this.colonelToNavi = (android.widget.TextView) bindings[31];
        this.colonelToTel = (android.widget.TextView) bindings[32];
        this.ivBtnGoOrdinary = (android.widget.LinearLayout) bindings[11];
        this.kocCenter = (android.widget.LinearLayout) bindings[49];
        this.kocRegister = (android.widget.LinearLayout) bindings[50];
        this.layoutSelectColonel = (android.widget.LinearLayout) bindings[27];
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Removes the layout tag that bind matched from the root. The setRootTag call after the
        // field assignments then records this binding on the same view.
        this.mboundView0.setTag(null);
        this.mineTopLin = (android.widget.LinearLayout) bindings[7];
        this.minfraImgMessage = (android.widget.ImageView) bindings[3];
        this.minfraIsvip = (android.widget.TextView) bindings[9];
        this.minfraLinKxvip = (android.widget.LinearLayout) bindings[20];
        this.minfraRelTop = (android.widget.RelativeLayout) bindings[1];
        this.rlMessageLayout = (android.widget.RelativeLayout) bindings[2];
        this.selectColonelAddr = (android.widget.TextView) bindings[30];
        this.selectColonelImg = (com.netease.nim.uikit.common.ui.widget.drawable.RoundedImageView) bindings[28];
        this.selectColonelName = (android.widget.TextView) bindings[29];
        this.selectTip = (android.widget.TextView) bindings[24];
        this.setactImgAboutme = (android.widget.ImageView) bindings[60];
        this.setactImgAdressicon = (android.widget.ImageView) bindings[43];
        this.setactImgChainicon = (android.widget.ImageView) bindings[39];
        this.setactImgHead = (com.netease.nim.uikit.common.ui.widget.drawable.RoundedImageView) bindings[6];
        this.setactImgInvite = (android.widget.ImageView) bindings[47];
        this.setactImgOrdericon = (android.widget.ImageView) bindings[35];
        this.setactImgPhoneservice = (android.widget.ImageView) bindings[62];
        this.setactImgPropse = (android.widget.ImageView) bindings[54];
        this.setactImgProvice = (android.widget.ImageView) bindings[56];
        this.setactImgSelftake = (android.widget.ImageView) bindings[45];
        this.setactImgSet = (android.widget.ImageView) bindings[58];
        this.setactLinFloowproduct = (android.widget.LinearLayout) bindings[18];
        this.setactLinFollow = (android.widget.LinearLayout) bindings[16];
        this.setactLinSave = (android.widget.LinearLayout) bindings[14];
        this.setactRelAboutme = (android.widget.RelativeLayout) bindings[59];
        this.setactRelAdress = (android.widget.RelativeLayout) bindings[42];
        this.setactRelAllorders = (android.widget.RelativeLayout) bindings[34];
        this.setactRelChainadress = (android.widget.RelativeLayout) bindings[38];
        this.setactRelCoupones = (android.widget.LinearLayout) bindings[12];
        this.setactRelInvite = (android.widget.RelativeLayout) bindings[46];
        this.setactRelPhoneservice = (android.widget.RelativeLayout) bindings[61];
        this.setactRelPropose = (android.widget.RelativeLayout) bindings[53];
        this.setactRelProvice = (android.widget.RelativeLayout) bindings[55];
        this.setactRelSelftake = (android.widget.RelativeLayout) bindings[44];
        this.setactRelSet = (android.widget.RelativeLayout) bindings[57];
        this.setactRelUser = (android.widget.RelativeLayout) bindings[5];
        this.setactTextCoupones = (android.widget.TextView) bindings[13];
        this.setactTextFloowproduct = (android.widget.TextView) bindings[19];
        this.setactTextFollow = (android.widget.TextView) bindings[17];
        this.setactTextName = (android.widget.TextView) bindings[8];
        this.setactTextSave = (android.widget.TextView) bindings[15];
        this.setactTextSign = (android.widget.TextView) bindings[10];
        this.setactchainImgRight = (android.widget.ImageView) bindings[41];
        this.setactchainTextHint = (android.widget.TextView) bindings[40];
        this.setactorderImgRight = (android.widget.ImageView) bindings[36];
        this.setactphoneImgRight = (android.widget.ImageView) bindings[63];
        this.titleColonel = (android.widget.TextView) bindings[23];
        this.viewColonel = (android.widget.LinearLayout) bindings[26];
        this.viewHasMessage = (android.view.View) bindings[4];
        this.viewSelectColonel = (android.widget.RelativeLayout) bindings[22];
        this.vipTextHint = (android.widget.TextView) bindings[21];
        // Stores this binding on the root view, so that it can be looked up from the view later,
        // for example through DataBindingUtil.getBinding.
        setRootTag(root);
        // Runs last so that every field is assigned before the first rebind is requested. It
        // replaces the all-ones starting value of mDirtyFlags with 1.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit, then asks the framework to schedule executeBindings. The lock
     * keeps this write consistent with the read-and-reset in executeBindings when callers are on
     * different threads.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from invalidateAll until the next executeBindings. With no included layouts,
     * there are no child bindings to check as well.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables, so the passed value is not stored. The method returns true
     * for every variableId and value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No field of this binding is observed, so the empty switch matches no id and every change
     * notice returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }



    /**
     * Takes the flags and resets them to 0 under the lock, which is what makes hasPendingBindings
     * return false afterwards. There are no binding expressions, so no view is touched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Same as the four-argument form, using the default component registered with DataBindingUtil.
     */
    @NonNull
    public static ActSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil.inflate adds the inflated act_set tree to root when attachToRoot is true;
     * otherwise root only supplies layout params. It then binds the result. The cast holds because
     * the data binding mapper pairs act_set with this class.
     */
    @NonNull
    public static ActSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return (ActSetBinding) DataBindingUtil.inflate(inflater, R.layout.act_set, root, attachToRoot, bindingComponent);
    }

    /**
     * Same as the two-argument form below, using the default component.
     */
    @NonNull
    public static ActSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so no parent layout params are applied to the root ScrollView. The
     * result goes through bind, so the tag check still runs.
     */
    @NonNull
    public static ActSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.act_set, null, false), bindingComponent);
    }

    /**
     * Same as the two-argument bind, using the default component.
     */
    @NonNull
    public static ActSetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a root tagged layout/act_set_0. For example, a root tagged layout/act_tick_0
     * throws a RuntimeException that quotes that tag, and so does an untagged view, whose tag
     * prints as null.
     */
    @NonNull
    public static ActSetBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/act_set_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActSetBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
