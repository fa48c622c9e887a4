package com.lansarix.guahao;

public final class BuildConfig {
	public static final boolean DEBUG = true;
}
