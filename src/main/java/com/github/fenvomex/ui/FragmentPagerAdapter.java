/*
 * Tracks which page fragment the pager is showing and exposes it through getSelected. Whenever
 * that selection changes, it asks the host activity to rebuild its options menu, so the menu
 * follows the visible page.
 */
package com.github.fenvomex.ui;

import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.lansarix.common.FragmentProvider;

public abstract class FragmentPagerAdapter extends
        android.support.v4.app.FragmentPagerAdapter implements FragmentProvider {

    protected FragmentManager mFragmentManager;
    protected final SherlockFragmentActivity mActivity;
    protected SherlockFragment selected;

    public FragmentPagerAdapter(SherlockFragmentActivity activity,
            FragmentManager fm) {
        super(fm);
        mFragmentManager = fm;
        mActivity = activity;
    }

    @Override
    public SherlockFragment getSelected() {
        return selected;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);

        // A rebuild is requested only on a real change: a SherlockFragment different from the last
        // one, or a non-null object of another type (which clears the selection). The same
        // fragment reported again triggers nothing.
        boolean invalidate;
        if (object instanceof SherlockFragment) {
            invalidate = object != selected;
            selected = (SherlockFragment) object;
        } else {
            invalidate = object != null;
            selected = null;
        }
        if (invalidate)
            mActivity.supportInvalidateOptionsMenu();
    }

}
