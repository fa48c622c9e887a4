/*
 * Holds one shared Volley request queue, backed by a disk cache under the app cache directory and
 * a HurlStack network. init must run before builder, because builder hands out the static queue
 * that only the constructor sets.
 */
package com.lansarix.volley.ex;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

public class OExVolley {

	private volatile static OExVolley mInstance;

	public static String DEFAULT_CACHE_DIR = "cache_http";
	private static RequestQueue mRequestQueue;

	private OExVolley(Context context) {
		mRequestQueue = new RequestQueue(new DiskBasedCache(new File(context.getCacheDir(), DEFAULT_CACHE_DIR)),
				new BasicNetwork(new HurlStack()));
		mRequestQueue.start();
	}

	/**
	 * Uses double-checked locking on the volatile instance; cacheDir only matters on the call that
	 * builds the queue.
	 */
	public static void init(Context context, String cacheDir) {
		if (mInstance == null) {
			synchronized (OExVolley.class) {
				DEFAULT_CACHE_DIR = cacheDir;
				if (mInstance == null) {
					mInstance = new OExVolley(context);
				}
			}
		}
	}

	public static <T> OExRequestBuilder<T> builder(Class<T> clazz) {
		return new OExRequestBuilder<T>(mRequestQueue);
	}
}
