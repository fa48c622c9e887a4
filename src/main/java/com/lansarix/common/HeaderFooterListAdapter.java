package com.lansarix.common;

import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * List adapter that wraps a typed adapter and hands it back through getWrappedAdapter.
 *
 * @param <E> the wrapped adapter
 */
public class HeaderFooterListAdapter<E extends BaseAdapter> extends HeaderViewListAdapter {

    private final E wrapped;

    public HeaderFooterListAdapter(ListView view, E adapter) {
        super(new ArrayList<ListView.FixedViewInfo>(), new ArrayList<ListView.FixedViewInfo>(), adapter);
        this.wrapped = adapter;
    }

    @Override
    public E getWrappedAdapter() {
        return wrapped;
    }
}
