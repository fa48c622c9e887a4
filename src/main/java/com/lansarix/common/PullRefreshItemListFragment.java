package com.lansarix.common;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.github.kevinsawicki.wishlist.SingleTypeAdapter;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.github.fenvomex.ui.ToastUtils;
import com.lansarix.guahao.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class for refreshable items
 * 
 * @param <E>
 */
public abstract class PullRefreshItemListFragment<E> extends DialogFragment
        implements PullToRefreshBase.OnRefreshListener2<ListView>, AdapterView.OnItemClickListener,
        LoaderManager.LoaderCallbacks<List<E>> {

    /**
     * Pull to refresh list view
     */
    protected PullToRefreshListView mRefreshListView;

    /**
     * Loading layout
     */
    protected ILoadingLayout mLoadingLayout;

    /**
     * List view
     */
    protected ListView mListView;

    /**
     * List of items
     */
    protected List<E> items = new ArrayList<E>();

    /**
     * Base for pull-to-refresh lists filled by a loader. The TypeAdapter is wrapped in a
     * HeaderFooterListAdapter.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater,
            final ViewGroup container, final Bundle savedInstanceState) {

        // With a null parent, layout params from the container are not applied to the root view.
        return inflater.inflate(R.layout.pull_item_list, null);
    }

    @Override
    public void onViewCreated(final View view,
            final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The list and adapter are set up here, before onActivityCreated starts the loader whose
        // results need them.
        configView(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A static setting: it turns on debug logging for every LoaderManager, not just this
        // fragment's.
        LoaderManager.enableDebugLogging(true);
        // Id 0 is the initial load. initLoader reuses an existing loader with this id instead of
        // creating a new one.
        getLoaderManager().initLoader(0, null, this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Cleared so delayed callbacks can tell the views are gone; the refresh-complete runnable
        // checks for null.
        mRefreshListView = null;
        mListView = null;
    }

    /**
     * Get adapter used to populate list items
     * 
     * @return adapter
     */
    protected HeaderFooterListAdapter<SingleTypeAdapter<E>> getListAdapter() {
        final HeaderFooterListAdapter<SingleTypeAdapter<E>> adapter;
        // Null before the view is created and after it is destroyed.
        if (mListView != null) {
            // The casts assume the ListView's adapter is a HeaderViewListAdapter wrapping the
            // adapter from createAdapter(). Any other adapter throws ClassCastException.
            final HeaderViewListAdapter inner = (HeaderViewListAdapter) mListView
                    .getAdapter();
            @SuppressWarnings("unchecked")
            final HeaderFooterListAdapter<SingleTypeAdapter<E>> casted = (HeaderFooterListAdapter<SingleTypeAdapter<E>>) inner
                    .getWrappedAdapter();
            adapter = casted;
        } else
            adapter = null;

        return adapter;
    }

    @Override
    public void onLoadFinished(final Loader<List<E>> loader,
            final List<E> items) {

        if (isUsable()) {
            final Exception exception = getException(loader);
            // On failure the previous items stay in place and the error is shown; the refresh
            // indicator is still completed below.
            if (exception == null) {
                this.items = items;
                // A copy is handed to the adapter, so the adapter's list and this.items are
                // separate lists.
                getListAdapter().getWrappedAdapter().setItems(
                        new ArrayList<E>(items));
            } else
                showError(exception, getErrorMessage(exception));

            // Complete the refresh after a short delay
            mListView.postDelayed(new Runnable() {

                @Override
                public void run() {
                    // The view may have been destroyed during the 600 ms delay.
                    if (mRefreshListView != null)
                    	mRefreshListView.onRefreshComplete();
                }
            }, 600);
        }

    }

    @Override
    public void onLoaderReset(final Loader<List<E>> loader) {
        // Intentionally left blank
    }

    @Override
    public void onPullDownToRefresh(
            final PullToRefreshBase<ListView> refreshView) {
        // Id 1 marks a pull-down and id 2 a pull-up, apart from 0 for the first load.
        // restartLoader drops any loader with the same id and calls onCreateLoader with it.
        getLoaderManager().restartLoader(1, null,
                this);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        getLoaderManager().restartLoader(2, null,
                this);
    }

    /**
     * Get error message from throwable
     * 
     * @param e
     * @return error message
     */
    public String getErrorMessage(final Exception e) {
        // May return null when the exception has no message.
        return e.getMessage();
    }

    /**
     * Show error message
     * 
     * @param e
     */
    protected void showError(final Exception e, final String message) {
        // The exception is ignored; only message is shown.
        ToastUtils.show(getActivity(), message);
    }

    /**
     * Configure pull to refresh view
     * 
     * @param view
     * @param savedInstanceState
     */
    public void configView(final View view,
            final Bundle savedInstanceState) {
        mRefreshListView = (PullToRefreshListView) view
                .findViewById(R.id.pull_list);

        mRefreshListView.setMode(getMode());
        mRefreshListView.setOnRefreshListener(this);

        // 获取当前上拉刷新、下拉刷新Loading加载层对象
        mLoadingLayout = mRefreshListView.getLoadingLayoutProxy(true, true);
        // 设置Loading层拉动时显示的Label
        mLoadingLayout.setPullLabel("下拉可刷新");
        // 设置Loading层刷新时显示的Label
        mLoadingLayout.setRefreshingLabel("正在刷新...");
        // 设置Loading层释放时显示的Label
        mLoadingLayout.setReleaseLabel("释放刷新");

        // The list cannot be scrolled while a refresh runs.
        mRefreshListView.setScrollingWhileRefreshingEnabled(false);
        // Get ListView and set click listener
        mListView = mRefreshListView.getRefreshableView();
        mListView.setOnItemClickListener(this);

        // Runs last because createAdapter() needs mListView to be set.
        configureList(getActivity(), mListView);
    }

    /**
     * Create adapter to back list items
     * 
     * @param items
     * @return adapter
     */
    abstract protected SingleTypeAdapter<E> createAdapter(final List<E> items);

    /**
     * Get mode for pull to refresh layout
     * 
     * @return mode
     */
    abstract public PullToRefreshBase.Mode getMode();

    /**
     * Get exception from loader
     * 
     * @param loader
     * @return exception or null if none
     */
    protected Exception getException(final Loader<List<E>> loader) {
        // Loaders that are not ThrowableLoader never report an exception.
        return loader instanceof ThrowableLoader ? ((ThrowableLoader<List<E>>) loader)
                .clearException() : null;
    }

    /**
     * Create header/footer adapter wrapper
     * 
     * @return wrapped adapter
     */
    protected HeaderFooterListAdapter<SingleTypeAdapter<E>> createAdapter() {
        // Built over the current items list. Later loads replace the adapter's contents with
        // setItems instead of building a new adapter.
        final SingleTypeAdapter<E> typeAdapter = createAdapter(items);
        final HeaderFooterListAdapter<SingleTypeAdapter<E>> wrapperAdapter = new HeaderFooterListAdapter<SingleTypeAdapter<E>>(
                mListView, typeAdapter);
        return wrapperAdapter;
    }

    /**
     * Configure list after view has been created
     * 
     * @param activity
     * @param listView
     */
    protected void configureList(final Activity activity, final ListView listView) {
        listView.setAdapter(createAdapter());
    }

}
