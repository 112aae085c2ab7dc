/*
 * Binds the logistic poster layout and pushes three variables into it. A product supplies the
 * picture URL loaded into the square image, and a click handler and an int array are forwarded to
 * an included share-hint binding. Each setter stores its value, sets its own bit in mDirtyFlags
 * and requests a rebind. executeBindings then reads and clears the bits and applies only the parts
 * whose bits are set. Bit 16 marks a full refresh and is set by invalidateAll from the
 * constructor, so the first pass applies everything; the included binding is invalidated, queried,
 * given the lifecycle owner and executed together with this one.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.base.databinding.BtomSharehintBinding;
import com.example.goods.R;
import com.netease.nim.uikit.common.ui.widget.drawable.SquareImageView;
import com.lanrolio.kexin.bean.BindAdapter;
import com.lanrolio.kexin.bean.KocSpuVo;
import com.lanrolio.kexin.share.ShareBtomClick;
import com.lanrolio.kexin.widgets.CanNotScrollView;
import com.lanrolio.kexin.widgets.RoundLinearLayout;

public class LogisticPosterBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @Nullable
    public final BtomSharehintBinding gdCardinclide;
    @NonNull
    public final SquareImageView gdCsSkuimg;
    @NonNull
    public final TextView gdGoodsName;
    @NonNull
    public final CanNotScrollView gdLogisticposterScroll;
    @NonNull
    public final LinearLayout layoutBottomOpts;
    @NonNull
    public final RoundLinearLayout layoutInfo;
    @NonNull
    public final ImageView logicQr;
    @NonNull
    public final TextView logisticInfo;
    @NonNull
    public final RelativeLayout logisticPoster;
    @NonNull
    public final RelativeLayout logisticPosterImg;
    @NonNull
    public final ImageView logsticPosterClose;
    @Nullable
    private int[] mBtom;
    @Nullable
    private KocSpuVo mProduct;
    @Nullable
    private ShareBtomClick mSharebtmclick;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final View sepView;
    private long mDirtyFlags;

    static {
        // The view in slot 2, layoutBottomOpts, holds the included share-hint layout, and its
        // binding is placed in slot 3. The 13 matches the slot count passed to mapBindings.
        includes = new ViewDataBinding.IncludedLayouts(13);
        includes.setIncludes(2, new String[]{"btom_sharehint"}, new int[]{3}, new int[]{R.layout.btom_sharehint});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.logistic_poster, 4);
        viewsWithIds.put(R.id.gd_logisticposter_scroll, 5);
        viewsWithIds.put(R.id.logistic_poster_img, 6);
        viewsWithIds.put(R.id.layout_info, 7);
        viewsWithIds.put(R.id.gd_goods_name, 8);
        viewsWithIds.put(R.id.logistic_info, 9);
        viewsWithIds.put(R.id.logic_qr, 10);
        viewsWithIds.put(R.id.sep_view, 11);
        viewsWithIds.put(R.id.logstic_poster_close, 12);
    }

    public LogisticPosterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves two observed local fields: 0 for the product and 1 for the included
        // binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 13, includes, viewsWithIds);
        this.gdCardinclide = (BtomSharehintBinding) bindings[3];
        // Links the included binding to this one as its container.
        setContainedBinding(this.gdCardinclide);
        this.gdCsSkuimg = (SquareImageView) bindings[1];
        // Slots 1 and 2 have no entry in viewsWithIds and carry layout tags of their own, which
        // are cleared here after mapping, as is the root's in slot 0.
        this.gdCsSkuimg.setTag((Object) null);
        this.gdGoodsName = (TextView) bindings[8];
        this.gdLogisticposterScroll = (CanNotScrollView) bindings[5];
        this.layoutBottomOpts = (LinearLayout) bindings[2];
        this.layoutBottomOpts.setTag((Object) null);
        this.layoutInfo = (RoundLinearLayout) bindings[7];
        this.logicQr = (ImageView) bindings[10];
        this.logisticInfo = (TextView) bindings[9];
        this.logisticPoster = (RelativeLayout) bindings[4];
        this.logisticPosterImg = (RelativeLayout) bindings[6];
        this.logsticPosterClose = (ImageView) bindings[12];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.sepView = (View) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 16 is the full-refresh bit, not the OR of the variable bits, and every mask in
            // executeBindings includes it. The included binding is invalidated as well, so both
            // redraw in the next pass.
            this.mDirtyFlags = 16;
        }
        this.gdCardinclide.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock: pending work in the included binding also counts, even when
        // this binding's own flags are 0.
        if (this.gdCardinclide.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches by variable id: 66 to the product, 78 to the click handler and 6 to the int
        // array. Any other id returns false, telling the caller the variable was not taken.
        if (66 == variableId) {
            setProduct((KocSpuVo) variable);
        } else if (78 == variableId) {
            setSharebtmclick((ShareBtomClick) variable);
        } else if (6 != variableId) {
            return false;
        } else {
            setBtom((int[]) variable);
        }
        return true;
    }

    public void setProduct(@Nullable KocSpuVo Product) {
        // Moves the observer for local field 0 to the new product, so later change notifications
        // from it arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, Product);
        this.mProduct = Product;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Nullable
    public KocSpuVo getProduct() {
        return this.mProduct;
    }

    /**
     * Not observed, unlike the product: only a new call to this setter marks bit 4.
     */
    public void setSharebtmclick(@Nullable ShareBtomClick sharebtmclick) {
        this.mSharebtmclick = sharebtmclick;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Nullable
    public ShareBtomClick getSharebtmclick() {
        return this.mSharebtmclick;
    }

    /**
     * The array is kept by reference and not observed, so changing its contents later sets no
     * dirty bit; only calling setBtom again does.
     */
    public void setBtom(@Nullable int[] btom) {
        this.mBtom = btom;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public int[] getBtom() {
        return this.mBtom;
    }

    /**
     * Forwards the owner to the included binding, so both use the same lifecycle.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.gdCardinclide.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeProduct((KocSpuVo) object, fieldId);
            case 1:
                return onChangeGdCardinclide((BtomSharehintBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeProduct(KocSpuVo Product, int fieldId) {
        // Only a field id of 0 marks the product dirty and reports a change; any other id returns
        // false and leaves the flags alone.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeGdCardinclide(BtomSharehintBinding GdCardinclide, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 2 matches none of the masks in executeBindings, so a change here only leads to
            // executeBindingsOn for the included binding.
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags;
        String productPic1UrlGdCsSkuimg = null;
        // Flags are read and reset together under the lock. A setter that runs during this pass
        // therefore sets a bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        KocSpuVo product = this.mProduct;
        ShareBtomClick sharebtmclick = this.mSharebtmclick;
        int[] btom = this.mBtom;
        // Mask 17 is bit 1 or the full-refresh bit 16. With a null product the URL stays null, and
        // loadImage is still called with null.
        if ((dirtyFlags & 17) != 0) {
            if (product != null) {
                productPic1UrlGdCsSkuimg = product.getPic1Url();
            }
        }
        // Example: after only setSharebtmclick the flags are 4. Then 4 & 20 is nonzero and the
        // handler is forwarded, while 4 & 17 and 4 & 24 are 0, so the image and array steps are
        // skipped.
        if ((dirtyFlags & 20) != 0) {
            this.gdCardinclide.setShareclick(sharebtmclick);
        }
        if ((dirtyFlags & 24) != 0) {
            this.gdCardinclide.setVisibles(btom);
        }
        if ((dirtyFlags & 17) != 0) {
            BindAdapter.loadImage(this.gdCsSkuimg, productPic1UrlGdCsSkuimg);
        }
        // Runs the included binding's own pending work last, so the handler and array passed above
        // are applied in this same pass.
        executeBindingsOn(this.gdCardinclide);
    }

    @NonNull
    public static LogisticPosterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LogisticPosterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LogisticPosterBinding) DataBindingUtil.inflate(inflater, com.lanrolio.kexin.R.layout.logistic_poster, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LogisticPosterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LogisticPosterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.lanrolio.kexin.R.layout.logistic_poster, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static LogisticPosterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LogisticPosterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag check guards the casts in the constructor; a root from another layout throws
        // RuntimeException naming its tag.
        if ("layout/logistic_poster_0".equals(view.getTag())) {
            return new LogisticPosterBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
