package com.vellano.candyblitz;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
