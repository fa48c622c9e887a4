/*
 * Base activity for tabbed screens: it inflates a ViewPager with a TabPageIndicator and lets the
 * subclass supply the adapter. Options-menu creation and item clicks are routed to whatever
 * fragment the adapter reports as current, and each page change invalidates the menu so it is
 * rebuilt for the new page. onCreate must finish initUI before configureTabPager, because
 * createPager attaches the adapter to the views found there.
 */
package com.lansarix.common;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.lansarix.guahao.R;
import com.lansarix.guahao.adapter.EFragmentPagerAdpter;
import com.viewpagerindicator.TabPageIndicator;

public abstract class TablePagerActivity<T extends EFragmentPagerAdpter>
        extends BaseFragmentActvity
        implements android.support.v4.view.ViewPager.OnPageChangeListener {

    
	protected ViewPager mViewPager;
    protected TabPageIndicator mIndicator;
    protected T mAdapter;

    /**
     * Set once the first menu has been built; until then, invalidateOptionsMenu requests are
     * dropped.
     */
    private boolean menuCreated;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tab_main_pager);
        initUI();
        configureTabPager();
    }

    private void initUI() {
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        mViewPager.setOnPageChangeListener(this);
        mIndicator = (TabPageIndicator) findViewById(R.id.titlePageIndicator);
    }

    protected void configureTabPager() {
        if (mAdapter == null)
            createPager();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A current fragment takes the item outright, so the base home-button handling runs only
        // when no fragment is current.
        SherlockFragment fragment = getCurrentFragment();
        if (fragment != null)
            return fragment.onOptionsItemSelected(item);
        else
            return super.onOptionsItemSelected(item);
    }

    @Override
    public void invalidateOptionsMenu() {
        if (menuCreated)
            super.invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        SherlockFragment current = getCurrentFragment();
        if (current != null)
            current.onCreateOptionsMenu(menu, getSupportMenuInflater());
        boolean create = super.onCreateOptionsMenu(menu);
        menuCreated = true;
        return create;
    }

    public void onPageScrollStateChanged(int state) {

    }

    public void onPageScrolled(int index, float positionOffset, int positionOffsetPixels) {

    }

    public void onPageSelected(int index) {
        supportInvalidateOptionsMenu();
    }

    private void createPager() {
        mAdapter = createAdapter();
        // The menu refresh is requested as soon as the adapter exists, so getCurrentFragment can
        // contribute its menu items.
        supportInvalidateOptionsMenu();
        mViewPager.setAdapter(mAdapter);
        mIndicator.setViewPager(mViewPager);
    }

    protected abstract T createAdapter();

    protected SherlockFragment getCurrentFragment() {
        return mAdapter == null ? null : mAdapter.getCurrentFragment();
    }

}
