/*
 * List adapter for rows built from one layout, holding its data as a plain Object array. The first
 * time a row is built, getView inflates the layout and initView looks up each child view listed by
 * getChildViewIds, storing the found views in the row's tag. For every row, update reloads that
 * array into mViewBind and hands the item to the subclass, whose setText, setGone and similar
 * helpers address children by their index in the id array. Setting items swaps the array and
 * notifies the list.
 */
package com.lansarix.guahao.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * 由于Adapter经常被复用所以这里在定义数组的时候尽量使用EMPTY代替
 * @param <T>
 */
public abstract class SingleTypeBaseAdapter<T> extends BaseAdapter {
	/**
	 * Shared zero-length array used for null or empty input, so no new array is made each time.
	 */
	private static final Object[] EMPTY = new Object[0];
	private int[] ids;
	final LayoutInflater mInflater;
	final int mLayoutId;
	private Object[] items;
	protected final ViewBind mViewBind = new ViewBind();

	public SingleTypeBaseAdapter(LayoutInflater inflater, int layoutId) {
		this.mInflater = inflater;
		this.mLayoutId = layoutId;
		this.items = EMPTY;
		// This is called from the constructor, so a subclass override runs before the subclass's
		// own fields are initialised and must not depend on them. A null result becomes an empty
		// array.
		this.ids = getChildViewIds();
		if (ids == null) {
			ids = new int[0];
		}
	}

	public SingleTypeBaseAdapter(Activity activity, int layoutId) {
		this(activity.getLayoutInflater(), layoutId);
	}

	public SingleTypeBaseAdapter(Context context, int layoutId) {
		this(LayoutInflater.from(context), layoutId);
	}

	public void setItems(Object[] items) {
		if (items != null) {
			this.items = items;
		} else {
			this.items = EMPTY;
		}
		notifyDataSetChanged();
	}

	/**
	 * 这里优化了应为大多数的collection操作的方法都是自动生成新的数组。这里我们直接把集合转化为object[]
	 * @param items
	 */
	public void setItems(Collection<?> items) {
		if (items == null || items.isEmpty()) {
			setItems(EMPTY);
		} else {
			// toArray gives an array the collection keeps no reference to, so later changes to the
			// collection do not reach the adapter until setItems is called again.
			setItems(items.toArray());
		}
	}
	
	/**
	 * 使用Arrays.asList(items)的原因是因为可以直接转化object[]为list<T>
	 * 使用Arrays.asList 返回的是AbstractList这个list不允许操作add remove等操作。
	 * 但是我们应为调用的setItem方法都是动态的生成objcet[],其实对这里影响不大
	 * @return
	 */
	protected List<T> getItems() {
		// Arrays.asList is a fixed-size view backed by the current array: set works, but add and
		// remove throw UnsupportedOperationException.
		return (List<T>) Arrays.asList(items);
	}

	@Override
	public int getCount() {
		return items.length;
	}

	@SuppressWarnings("unchecked")
	@Override
	public T getItem(int position) {
		return (T) items[position];
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	protected View initView(final View view) {
		return mViewBind.initialize(view, this.ids);
	}

	protected abstract int[] getChildViewIds();

	protected abstract void update(int position, T t);

	protected void update(int position, View convertView, T t) {
		mViewBind.setCurrentView(convertView);
		update(position, t);
	}

	protected ImageView getImageView(int index) {
		return mViewBind.getView(index, ImageView.class);
	}

	/**
	 * The id here is an index into the getChildViewIds array, not a resource id. With ids
	 * {R.id.name, R.id.age}, setText(1, "x") writes to the view found for R.id.age.
	 */
	protected TextView setText(int id, CharSequence value) {
		return this.mViewBind.setText(value, id);
	}

	/**
	 * The int value goes to TextView.setText(int), which treats it as a string resource id.
	 * setNumber converts to a String first, so it shows the number itself.
	 */
	protected TextView setText(int id, int value) {
		return this.mViewBind.setText(value, id);
	}

	protected TextView setNumber(int id, int value) {
		return this.mViewBind.setText(String.valueOf(value), id);
	}
	
	/**
	 * hide true sets GONE and false sets VISIBLE; INVISIBLE is never used here.
	 */
	protected View setGone(int id, boolean hide) {
		return this.mViewBind.setVisibleView(id, hide);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = (convertView == null) ? initView(mInflater.inflate(
				mLayoutId, null)) : convertView;
		update(position, view, getItem(position));
		return view;
	}

	public static class ViewBind {

		public View view;
		public View[] childViews;

		public View initialize(final View view, int[] childViewIds) {
			int len = childViewIds.length;
			final View[] childViews = new View[len];
			for (int i = 0; i < len; i++) {
				childViews[i] = view.findViewById(childViewIds[i]);
				// Storing the array in the tag is what lets getChildren recover it when the row is
				// recycled.
				view.setTag(childViews);
				this.view = view;
				this.childViews = childViews;
			}
			return view;
		}

		public void setCurrentView(View convertView) {
			this.view = convertView;
			this.childViews = getChildren(convertView);
		}

		public TextView setText(CharSequence value, int id) {
			TextView view = this.getTextView(id);
			view.setText(value);
			return view;
		}

		public TextView setText(int value, int id) {
			TextView view = this.getTextView(id);
			view.setText(value);
			return view;
		}

		public TextView setText(int value, View v, int id) {
			TextView view = this.getTextView(v, id);
			view.setText(value);
			return view;
		}

		 @SuppressWarnings("unchecked")
		public <T extends View> T setVisibleView(int id, boolean hide) {
			T view = (T) view(id);
			if (hide) {
				// Visibility is written only when it differs from the current value.
				if (view.getVisibility() != View.GONE) {
					view.setVisibility(View.GONE);
				}
			} else {
				if (view.getVisibility() != View.VISIBLE) {
					view.setVisibility(View.VISIBLE);
				}
			}
			return view;

		}

		@SuppressWarnings("unchecked")
		public <T extends View> T setVisibleView(View convertView, int id, int visibility) {
			T view = (T) view(convertView, id);
			view.setVisibility(visibility);
			return view;
		}

		public View[] getChildren(View convertView) {
			return (View[]) convertView.getTag();
		}

		public TextView getTextView(int id) {
			return (TextView) this.childViews[id];
		}

		public TextView getTextView(View view, int id) {
			View[] childViews = getChildren(view);
			return (TextView) childViews[id];
		}
		
		public ImageView getImageView(View view, int id) {
			View[] childViews = getChildren(view);
			return (ImageView) childViews[id];
		}

		@SuppressWarnings("unchecked")
		public <T> T getView(int id, Class<T> clss) {
			return (T) this.childViews[id];
		}
		
		@SuppressWarnings("unchecked")
		public <T> T getView(View convertView, int id, Class<T> clss) {
			return (T) getChildren(convertView)[id];
		}
		@SuppressWarnings("unchecked")
		public <V extends View> V view(View convertView, int id) {
			return (V) getChildren(convertView)[id];
		}

		@SuppressWarnings("unchecked")
		public <V extends View> V view(int id) {
			return (V) childViews[id];
		}

	}

}
