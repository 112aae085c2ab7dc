/*
 * Binds the login layout to a LoginModel and a LoginAct.MyClickHandlers. The constructor pulls
 * views out of the inflated tree, and executeBindings pushes hints, texts and visibilities derived
 * from the model's UseCode into them. Setters and observed model changes OR bits into mDirtyFlags
 * under the object lock and request a rebind. executeBindings later snapshots and clears those
 * bits and updates only the views the bits select. Clicks go through eleven fixed listener objects
 * that call back into _internalCallbackOnClick, which reads the current handler at click time. The
 * static inflate and bind methods create instances.
 */
package com.lanrolio.kexin.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanrolio.kexin.BR;
import com.lanrolio.kexin.R;
import com.lanrolio.kexin.login.LoginAct;
import com.lanrolio.kexin.model.LoginModel;

/**
 * Implements the click Listener interface so each callback object built in the constructor can
 * hand its numeric source id back to this instance.
 */
@SuppressWarnings("unchecked")
public class LayoutLoginBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * The layout has no included sub-layouts, so mapBindings receives null for them.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These are views that have an id but no binding expression; each id is given a fixed slot
     * from 14 to 22 of the array the constructor reads, after slots 0 to 13, which hold the views
     * that carry bindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loginact_img_log, 14);
        sViewsWithIds.put(R.id.loginact_lin_phone, 15);
        sViewsWithIds.put(R.id.loginact_edit_phonenumber, 16);
        sViewsWithIds.put(R.id.loginact_lin_password, 17);
        sViewsWithIds.put(R.id.loginact_lin_hint1, 18);
        sViewsWithIds.put(R.id.loginact_lin_otherlogin, 19);
        sViewsWithIds.put(R.id.loginact_img_qq, 20);
        sViewsWithIds.put(R.id.loginact_img_weibo, 21);
        sViewsWithIds.put(R.id.loginact_lin_hint2, 22);
    }
    // views
    @NonNull
    public final android.widget.Button loginactBtnTologin;
    @NonNull
    public final android.widget.EditText loginactEditPassword;
    @NonNull
    public final android.widget.EditText loginactEditPhonenumber;
    @NonNull
    public final android.widget.ImageView loginactImgFinish;
    @NonNull
    public final android.widget.ImageView loginactImgLog;
    @NonNull
    public final android.widget.ImageView loginactImgLook;
    @NonNull
    public final android.widget.ImageView loginactImgQq;
    @NonNull
    public final android.widget.ImageView loginactImgRevoke;
    @NonNull
    public final android.widget.ImageView loginactImgWechat;
    @NonNull
    public final android.widget.ImageView loginactImgWeibo;
    @NonNull
    public final android.widget.LinearLayout loginactLinHint1;
    @NonNull
    public final android.widget.LinearLayout loginactLinHint2;
    @NonNull
    public final android.widget.LinearLayout loginactLinOtherlogin;
    @NonNull
    public final android.widget.LinearLayout loginactLinPassword;
    @NonNull
    public final android.widget.LinearLayout loginactLinPhone;
    @NonNull
    public final android.widget.TextView loginactTextCode;
    @NonNull
    public final android.widget.TextView loginactTextNocode;
    @NonNull
    public final android.widget.TextView loginactTextUsecode;
    /**
     * Private fields hold bound views that have no id and can only be reached through this class:
     * the root layout and the views in slots 5, 10, 11 and 12.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.view.View mboundView5;
    // variables
    @Nullable
    private LoginModel mLoginuser;
    /**
     * The handler is read by every callback case at click time; while it is null, clicks on bound
     * views do nothing.
     */
    @Nullable
    private LoginAct.MyClickHandlers mHandle;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback55;
    /**
     * Each listener carries the source id it was built with in the constructor, which is its field
     * number minus 46; for example mCallback52 reports 6 and mCallback57 reports 11.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback56;
    @Nullable
    private final android.view.View.OnClickListener mCallback49;
    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    @Nullable
    private final android.view.View.OnClickListener mCallback54;
    @Nullable
    private final android.view.View.OnClickListener mCallback53;
    @Nullable
    private final android.view.View.OnClickListener mCallback47;
    @Nullable
    private final android.view.View.OnClickListener mCallback50;
    @Nullable
    private final android.view.View.OnClickListener mCallback48;
    @Nullable
    private final android.view.View.OnClickListener mCallback51;
    @Nullable
    private final android.view.View.OnClickListener mCallback57;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Takes the tree from inflate or bind, which has already checked the root's layout tag.
     */
    public LayoutLoginBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable registration slot, which setLoginuser fills as local field
        // id 0 and onFieldChange dispatches on.
        super(bindingComponent, root, 1);
        // Collects views into 23 slots: tagged bound views land in 0 to 13, and the id-only views
        // land in the slots listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.loginactBtnTologin = (android.widget.Button) bindings[8];
        // Bound views have their binding tag cleared once captured, while the id-only views such
        // as the phone number field are found by id and keep their tags.
        this.loginactBtnTologin.setTag(null);
        this.loginactEditPassword = (android.widget.EditText) bindings[2];
        this.loginactEditPassword.setTag(null);
        this.loginactEditPhonenumber = (android.widget.EditText) bindings[16];
        this.loginactImgFinish = (android.widget.ImageView) bindings[1];
        this.loginactImgFinish.setTag(null);
        this.loginactImgLog = (android.widget.ImageView) bindings[14];
        this.loginactImgLook = (android.widget.ImageView) bindings[4];
        this.loginactImgLook.setTag(null);
        this.loginactImgQq = (android.widget.ImageView) bindings[20];
        this.loginactImgRevoke = (android.widget.ImageView) bindings[3];
        this.loginactImgRevoke.setTag(null);
        this.loginactImgWechat = (android.widget.ImageView) bindings[13];
        this.loginactImgWechat.setTag(null);
        this.loginactImgWeibo = (android.widget.ImageView) bindings[21];
        this.loginactLinHint1 = (android.widget.LinearLayout) bindings[18];
        this.loginactLinHint2 = (android.widget.LinearLayout) bindings[22];
        this.loginactLinOtherlogin = (android.widget.LinearLayout) bindings[19];
        this.loginactLinPassword = (android.widget.LinearLayout) bindings[17];
        this.loginactLinPhone = (android.widget.LinearLayout) bindings[15];
        this.loginactTextCode = (android.widget.TextView) bindings[6];
        this.loginactTextCode.setTag(null);
        this.loginactTextNocode = (android.widget.TextView) bindings[7];
        this.loginactTextNocode.setTag(null);
        this.loginactTextUsecode = (android.widget.TextView) bindings[9];
        this.loginactTextUsecode.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        // Links the root view to this binding so the binding can later be found from the view.
        setRootTag(root);
        // listeners
        mCallback55 = new android.databinding.generated.callback.OnClickListener(this, 9);
        mCallback56 = new android.databinding.generated.callback.OnClickListener(this, 10);
        mCallback49 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback52 = new android.databinding.generated.callback.OnClickListener(this, 6);
        mCallback54 = new android.databinding.generated.callback.OnClickListener(this, 8);
        mCallback53 = new android.databinding.generated.callback.OnClickListener(this, 7);
        mCallback47 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback50 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback48 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback51 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback57 = new android.databinding.generated.callback.OnClickListener(this, 11);
        // Replaces the all-ones starting value with 0x8 and schedules the first executeBindings,
        // which attaches every listener and computes every derived value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are assigned, not ORed, because 0x8 alone is enough: each block in
        // executeBindings tests a mask that includes it, so earlier bits add nothing.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until the first pass clears the all-ones start value, and
        // again whenever a setter or model change has set a bit that has not yet been bound.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by BR id so callers that only know variable ids can set either variable; an
        // unknown id changes nothing and returns false.
        boolean variableSet = true;
        if (BR.loginuser == variableId) {
            setLoginuser((LoginModel) variable);
        }
        else if (BR.handle == variableId) {
            setHandle((LoginAct.MyClickHandlers) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoginuser(@Nullable LoginModel Loginuser) {
        // Moves the change observer to this model under local field id 0, so its later property
        // changes reach onFieldChange; passing null leaves nothing observed.
        updateRegistration(0, Loginuser);
        this.mLoginuser = Loginuser;
        synchronized(this) {
            // Bit 0x1 falls inside the 0xd mask, so the next pass recomputes every value that
            // depends on the model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loginuser);
        super.requestRebind();
    }
    @Nullable
    public LoginModel getLoginuser() {
        return mLoginuser;
    }
    /**
     * Sets bit 0x2, which no block in executeBindings tests; the listeners read mHandle only when
     * clicked, so a new handler takes effect on the next click without any view work.
     */
    public void setHandle(@Nullable LoginAct.MyClickHandlers Handle) {
        this.mHandle = Handle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handle);
        super.requestRebind();
    }
    @Nullable
    public LoginAct.MyClickHandlers getHandle() {
        return mHandle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the model, is observed; returning false for anything else tells the
        // caller that no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeLoginuser((LoginModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginuser(LoginModel object, int fieldId) {
        // A fieldId of 0 is treated like a new model (bit 0x1), and fieldId 96 sets bit 0x4, which
        // the mapping at the end ties to loginuser.UseCode; both return true so a rebind follows,
        // while other model fields are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 96) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a change that arrives while views are
        // being updated sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays 0 when the model is null, so a missing model is shown in the same state as any
        // UseCode other than 1.
        int loginuserUseCode = 0;
        java.lang.String loginactTextUsecodeandroidStringLoginactStringPasswordJavaLangObjectNullLoginactTextUsecodeandroidStringLoginactStringCode = null;
        java.lang.String loginactEditPasswordandroidStringLoginactStringPasswordhintJavaLangObjectNullLoginactEditPasswordandroidStringLoginactStringCodehint = null;
        int loginactTextCodeVISIBLEInvisibleGone = 0;
        int loginactTextUsecodeInvisibleVISIBLE = 0;
        java.lang.String mboundView10AndroidStringLoginactStringForgetJavaLangObjectNullMboundView10AndroidStringLoginactStringPhonecode = null;
        boolean loginuserUseCodeEqualTo1 = false;
        com.lanrolio.kexin.model.LoginModel loginuser = mLoginuser;
        com.lanrolio.kexin.login.LoginAct.MyClickHandlers handle = mHandle;
        int loginactTextNocodeVISIBLEInvisibleGone = 0;

        // Mask 0xd covers the model (0x1), its UseCode (0x4) and a full invalidate (0x8); a change
        // of handler alone (0x2) skips this work.
        if ((dirtyFlags & 0xdL) != 0) {


                if (loginuser != null) {
                    // read loginuser.UseCode
                    loginuserUseCode = loginuser.getUseCode();
                }


                // read loginuser.UseCode == 1
                loginuserUseCodeEqualTo1 = (loginuserUseCode) == (1);
            // Records on the local copy which side of UseCode == 1 was taken, as bits 0x10 to
            // 0x2000, matching flags 4 to 13 in the mapping at the end.
            if((dirtyFlags & 0xdL) != 0) {
                if(loginuserUseCodeEqualTo1) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
            }



                // read loginuser.UseCode == 1 ? @string/loginact_string_codehint : @string/loginact_string_passwordhint
                loginactEditPasswordandroidStringLoginactStringPasswordhintJavaLangObjectNullLoginactEditPasswordandroidStringLoginactStringCodehint = ((loginuserUseCodeEqualTo1) ? (loginactEditPassword.getResources().getString(R.string.loginact_string_codehint)) : (loginactEditPassword.getResources().getString(R.string.loginact_string_passwordhint)));
                // read loginuser.UseCode == 1 ? @string/loginact_string_phonecode : @string/loginact_string_forget
                mboundView10AndroidStringLoginactStringForgetJavaLangObjectNullMboundView10AndroidStringLoginactStringPhonecode = ((loginuserUseCodeEqualTo1) ? (mboundView10.getResources().getString(R.string.loginact_string_phonecode)) : (mboundView10.getResources().getString(R.string.loginact_string_forget)));
                // read loginuser.UseCode == 1 ? View.VISIBLE : View.GONE
                loginactTextCodeVISIBLEInvisibleGone = ((loginuserUseCodeEqualTo1) ? (View.VISIBLE) : (View.GONE));
                // read loginuser.UseCode == 1 ? View.GONE : View.VISIBLE
                loginactTextUsecodeInvisibleVISIBLE = ((loginuserUseCodeEqualTo1) ? (View.GONE) : (View.VISIBLE));
                // read loginuser.UseCode == 1 ? View.VISIBLE : View.GONE
                loginactTextNocodeVISIBLEInvisibleGone = ((loginuserUseCodeEqualTo1) ? (View.VISIBLE) : (View.GONE));
                // read loginuser.UseCode == 1 ? @string/loginact_string_password : @string/loginact_string_code
                loginactTextUsecodeandroidStringLoginactStringPasswordJavaLangObjectNullLoginactTextUsecodeandroidStringLoginactStringCode = ((loginuserUseCodeEqualTo1) ? (loginactTextUsecode.getResources().getString(R.string.loginact_string_password)) : (loginactTextUsecode.getResources().getString(R.string.loginact_string_code)));
        }

        // Listeners are attached only on a full invalidate, which the constructor triggers; they
        // are final objects, so later passes never need to replace them.
        if ((dirtyFlags & 0x8L) != 0) {

                this.loginactBtnTologin.setOnClickListener(mCallback52);
                this.loginactImgFinish.setOnClickListener(mCallback47);
                this.loginactImgLook.setOnClickListener(mCallback49);
                this.loginactImgRevoke.setOnClickListener(mCallback48);
                this.loginactImgWechat.setOnClickListener(mCallback57);
                this.loginactTextCode.setOnClickListener(mCallback50);
                this.loginactTextNocode.setOnClickListener(mCallback51);
                this.loginactTextUsecode.setOnClickListener(mCallback53);
                this.mboundView10.setOnClickListener(mCallback54);
                this.mboundView11.setOnClickListener(mCallback55);
                this.mboundView12.setOnClickListener(mCallback56);
        }
        // Writes all derived values together. With UseCode 1, the password field shows the code
        // hint, slot 10 shows the phone-code text, loginactTextUsecode shows the password label,
        // loginactTextCode, loginactTextNocode and slot 5 are VISIBLE, and loginactImgLook is
        // GONE. With 0, 2 or a null model, every one of these flips.
        if ((dirtyFlags & 0xdL) != 0) {

                this.loginactEditPassword.setHint(loginactEditPasswordandroidStringLoginactStringPasswordhintJavaLangObjectNullLoginactEditPasswordandroidStringLoginactStringCodehint);
                this.loginactImgLook.setVisibility(loginactTextUsecodeInvisibleVISIBLE);
                this.loginactTextCode.setVisibility(loginactTextCodeVISIBLEInvisibleGone);
                this.loginactTextNocode.setVisibility(loginactTextNocodeVISIBLEInvisibleGone);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.loginactTextUsecode, loginactTextUsecodeandroidStringLoginactStringPasswordJavaLangObjectNullLoginactTextUsecodeandroidStringLoginactStringCode);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, mboundView10AndroidStringLoginactStringForgetJavaLangObjectNullMboundView10AndroidStringLoginactStringPhonecode);
                // Slot 5 reuses the visibility computed for loginactTextNocode, so the two views
                // always show and hide together.
                this.mboundView5.setVisibility(loginactTextNocodeVISIBLEInvisibleGone);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId names the clicked view: 1 finish image, 2 revoke image, 3 look image, 4
        // loginactTextCode, 5 loginactTextNocode, 6 login button, 7 loginactTextUsecode, 8 to 10
        // the slot 10 to 12 text views, and 11 the wechat image. An unknown id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // handle != null
                boolean handleJavaLangObjectNull = false;
                // handle
                com.lanrolio.kexin.login.LoginAct.MyClickHandlers handle = mHandle;



                // With a null handler this click is dropped; every case below makes the same check
                // before calling.
                handleJavaLangObjectNull = (handle) != (null);
                if (handleJavaLangObjectNull) {



                    handle.finish();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // handle != null
                boolean handleJavaLangObjectNull = false;
                // handle
                com.lanrolio.kexin.login.LoginAct.MyClickHandlers handle = mHandle;



                handleJavaLangObjectNull = (handle) != (null);
                if (handleJavaLangObjectNull) {



                    handle.deletPassNumber();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // handle != null
                boolean handleJavaLangObjectNull = false;
                // handle
                com.lanrolio.kexin.login.LoginAct.MyClickHandlers handle = mHandle;



                handleJavaLangObjectNull = (handle) != (null);
                if (handleJavaLangObjectNull) {



                    // loginactImgLook is GONE when UseCode is 1, so this call is only reachable
                    // while the password mode is shown.
                    handle.passCanLook();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // handle != null
                boolean handleJavaLangObjectNull = false;
                // handle
                com.lanrolio.kexin.login.LoginAct.MyClickHandlers handle = mHandle;



                handleJavaLangObjectNull = (handle) != (null);
                if (handleJavaLangObjectNull) {



                    // loginactTextCode is VISIBLE only when UseCode is 1, so this call is only
                    // reachable in code mode.
                    handle.getCode();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // handle != null
                boolean handleJavaLangObjectNull = false;
                // handle
                com.lanrolio.kexin.login.LoginAct.MyClickHandlers handle = mHandle;



                handleJavaLangObjectNull = (handle) != (null);
                if (handleJavaLangObjectNull) {



                    handle.noCodeHint();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // handle != null
                boolean handleJavaLangObjectNull = false;
                // handle
                com.lanrolio.kexin.login.LoginAct.MyClickHandlers handle = mHandle;



                handleJavaLangObjectNull = (handle) != (null);
                if (handleJavaLangObjectNull) {



                    handle.login();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // handle != null
                boolean handleJavaLangObjectNull = false;
                // handle
                com.lanrolio.kexin.login.LoginAct.MyClickHandlers handle = mHandle;



                handleJavaLangObjectNull = (handle) != (null);
                if (handleJavaLangObjectNull) {



                    handle.onRightCliked();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // handle != null
                boolean handleJavaLangObjectNull = false;
                // loginuser
                com.lanrolio.kexin.model.LoginModel loginuser = mLoginuser;
                // loginuser != null
                boolean loginuserJavaLangObjectNull = false;
                // handle
                com.lanrolio.kexin.login.LoginAct.MyClickHandlers handle = mHandle;



                handleJavaLangObjectNull = (handle) != (null);
                loginuserJavaLangObjectNull = (loginuser) != (null);
                // Both objects are required here; with a null model the click is dropped rather
                // than defaulting UseCode to 0 as executeBindings does.
                if ((handleJavaLangObjectNull) && (loginuserJavaLangObjectNull)) {



                    // UseCode is read at click time, so it reflects the model even if a pending
                    // rebind has not yet updated the views.
                    handle.findPass(loginuser.getUseCode());
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // handle != null
                boolean handleJavaLangObjectNull = false;
                // handle
                com.lanrolio.kexin.login.LoginAct.MyClickHandlers handle = mHandle;



                handleJavaLangObjectNull = (handle) != (null);
                if (handleJavaLangObjectNull) {



                    handle.userAgreement();
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // handle != null
                boolean handleJavaLangObjectNull = false;
                // handle
                com.lanrolio.kexin.login.LoginAct.MyClickHandlers handle = mHandle;



                handleJavaLangObjectNull = (handle) != (null);
                if (handleJavaLangObjectNull) {



                    handle.userPrivacy();
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                // handle != null
                boolean handleJavaLangObjectNull = false;
                // handle
                com.lanrolio.kexin.login.LoginAct.MyClickHandlers handle = mHandle;



                handleJavaLangObjectNull = (handle) != (null);
                if (handleJavaLangObjectNull) {



                    handle.wetChat();
                }
                break;
            }
        }
    }
    @NonNull
    public static LayoutLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; the four-argument overload does the work.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates layout_login and builds the binding in one step, honouring root
        // and attachToRoot.
        return android.databinding.DataBindingUtil.<LayoutLoginBinding>inflate(inflater, com.lanrolio.kexin.R.layout.layout_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutLoginBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container layout params apply, then passes the view to
        // bind for the tag check.
        return bind(inflater.inflate(com.lanrolio.kexin.R.layout.layout_login, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutLoginBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutLoginBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag is not the one for layout_login, including a null tag,
        // and throws instead of returning a binding whose slots would not match.
        if (!"layout/layout_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutLoginBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): loginuser
        flag 1 (0x2L): handle
        flag 2 (0x4L): loginuser.UseCode
        flag 3 (0x8L): null
        flags 4-13 (0x10L-0x2000L): branches of loginuser.UseCode == 1
    flag mapping end*/
}
