/*
 * Shows a confirmation screen after a review is submitted, built from a data-binding layout whose
 * click handler is an inner adterClick instance. toActivity passes a code string and a title as
 * intent extras, which onCreate reads and the share action forwards to another component. Leaving
 * through finish or the back key sets the evaluate flag on the shared LocalUseBean.
 */
package io.norrorel.orders.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.billy.cc.core.component.CC;
import com.lanrolio.kexin.bean.LocalUseBean;
import com.lanrolio.kexin.utils.StatusBarUtil;

import io.norrorel.orders.R;
import io.norrorel.orders.databinding.LayAftReviewBinding;

public class AfterReviewAct extends Activity {
    /**
     * These defaults are replaced in onCreate, and getStringExtra returns null for a missing
     * extra, so both can be null afterwards.
     */
    String codeString = "";
    String title = "";
    LayAftReviewBinding viewDataBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.darkMode(this);
        StatusBarUtil.immersive(this);
        codeString = getIntent().getStringExtra("codeString");
        title = getIntent().getStringExtra("title");
        viewDataBinding = DataBindingUtil.setContentView(this, R.layout.lay_aft_review);
        // The handler is set before executePendingBindings so the layout's click expressions are
        // bound to it at once rather than on the next frame.
        viewDataBinding.setClick(new adterClick());
        viewDataBinding.executePendingBindings();

        StatusBarUtil.setMargin(this, viewDataBinding.afterreviewTop);

        viewDataBinding.afterreviewTop.setLeftView(null, R.mipmap.icon_back);
        // The back arrow in the top bar calls finish, which goes through the override below and so
        // also sets the evaluate flag.
        viewDataBinding.afterreviewTop.top_bar_left_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        viewDataBinding.afterreviewTop.setTitle("评价成功");
    }

    /**
     * Extra keys must stay the same as the ones onCreate reads, or the screen gets null values.
     */
    public static void toActivity(Context context, String codeString, String title) {
        Intent intent = new Intent(context, AfterReviewAct.class);
        intent.putExtra("codeString", codeString);
        intent.putExtra("title", title);
        context.startActivity(intent);

    }

    /**
     * Referenced from the layout through the binding's click variable; both methods start another
     * component and do not close this screen.
     */
    public class adterClick {
        public void toMain() {
            // Opens the main activity of the app component with position 0.
            CC.obtainBuilder("AppComponent")
                    .setActionName("MainActivity")
                    .setContext(AfterReviewAct.this)
                    .addParam("position", 0)
                    .build()
                    .call();
        }

        /**
         * Reads title and codeString when tapped, so it forwards whatever onCreate stored, with
         * the code sent under the key "chain" and a fixed status of 2.
         */
        public void share() {
            CC.obtainBuilder("GoodsComponent")
                    .setActionName("shareActivity")
                    .setContext(AfterReviewAct.this)
                    .addParam("title", title)
                    .addParam("chain", codeString)
                    .addParam("status", 2)
                    .build()
                    .call();
        }
    }

    /**
     * The flag is set after super.finish, so it runs whether finish is called from the back arrow
     * or from Activity's own back handling.
     */
    @Override
    public void finish() {
        super.finish();
        LocalUseBean.getLocalUseBean().setEvaluate(true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        LocalUseBean.getLocalUseBean().setEvaluate(true);
    }
}
