/*
 * Resets only the bottom padding of the android.R.id.content view to the bottom system inset each
 * time insets arrive, keeping its other paddings.
 */
package com.lanrolio.kexin.currentbase;

import android.os.Bundle;
import android.view.View;

import com.lanrolio.kexin.currentbase.base.BaseActivity;

/**
 * For full-screen pages: the page keeps clear of the system navigation bar by taking its height
 * as bottom padding.
 */
public class BaseNavigationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View content = findViewById(android.R.id.content);
        content.setOnApplyWindowInsetsListener((v, insets) -> {
            v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), insets.getSystemWindowInsetBottom());
            // Returns the insets unconsumed, so child views still receive them.
            return insets;
        });
        // Asks for an inset pass now, so the padding applies at once instead of waiting for the
        // next inset change.
        content.requestApplyInsets();
    }
}
