/*
 * Starts or reconnects a support-library loader for an activity or a fragment, always under loader
 * id 0. initLoader returns the loader already held under that id if there is one; otherwise it
 * asks the callbacks to create one.
 */
package com.lansarix.guahao.utils;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

public class LoderDataManager {

	private LoderDataManager() {

	}

	public static <T> Loader<T> loader(FragmentActivity activity,
			Bundle bundle, LoaderManager.LoaderCallbacks<T> callbacks) {
		return activity.getSupportLoaderManager().initLoader(0, bundle,
				callbacks);
	}

	public static <T> Loader<T> loader(Fragment fragment, Bundle bundle,
			LoaderManager.LoaderCallbacks<T> callbacks) {
		return fragment.getLoaderManager().initLoader(0, bundle, callbacks);
	}
}
