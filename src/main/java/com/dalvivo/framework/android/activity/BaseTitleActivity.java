/*
 * Keeps a Toolbar handed in by a subclass and drives it. initToolbar stores the toolbar and, when
 * getActionBarMenu returns a positive resource id, inflates that menu. The title setters and
 * setBackBtnStatus act on the stored toolbar and do nothing until initToolbar has run.
 */
package com.dalvivo.framework.android.activity;

import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.base.activity.SuperBaseActivity;

public class BaseTitleActivity extends SuperBaseActivity {
    private Toolbar mToolBar;

    protected void initToolbar(Toolbar toolbar) {
        mToolBar = toolbar;
        // The default of 0 means no menu is inflated; a subclass overrides getActionBarMenu to
        // return a menu resource id.
        if (getActionBarMenu() > 0) {
            mToolBar.inflateMenu(getActionBarMenu());
            mToolBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    item.getItemId();
                    return true;
                }
            });
        }
    }

    protected int getActionBarMenu(){
        return 0;
    }

    /**
     * Clicks on the back icon set by setBackBtnStatus end here; the default closes the activity.
     */
    protected void onBackClick() {
        finish();
    }

    protected void setToolbarTitle(String title) {
        if (mToolBar != null) {
            mToolBar.setTitle(title);
        }
    }

    protected void setToolbarTitle(int title) {
        if (mToolBar != null) {
            mToolBar.setTitle(title);
        }
    }

    protected void setBackBtnStatus(boolean canBack) {
        if (mToolBar != null) {
            // Passing false leaves any icon and listener set by an earlier call in place; it does
            // not remove them.
            if (canBack) {
                mToolBar.setNavigationIcon(R.drawable.ic_actionbar_back);
                mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackClick();
                    }
                });
            }
        }
    }

    protected Toolbar getToolBar() {
        return mToolBar;
    }
}
