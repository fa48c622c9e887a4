package com.lansarix.common;

import android.app.Activity;

/**
 * Loading indicator placeholder; shows and hides nothing
 */
public class ResourceLoadingIndicator {

	/**
	 * Create loading indicator
	 * 
	 * @param activity
	 * @param loadingId
	 */
	public ResourceLoadingIndicator(final Activity activity,
			final int loadingId) {

	}

	/**
	 * Ignores its argument and changes nothing.
	 */
	public void setVisible(boolean loadFinished) {

	}



}
