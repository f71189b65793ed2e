/*
 * Stand-in for the FancyCoverFlow library (not served by a registry here), written from its
 * callers: a plain Gallery that keeps the reflection settings it is given and draws no reflection.
 */
package fancycoverflow;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

public class FancyCoverFlow extends Gallery {

	private boolean reflectionEnabled;
	private float reflectionRatio;
	private int reflectionGap;

	public FancyCoverFlow(Context context) {
		super(context);
	}

	public FancyCoverFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setReflectionEnabled(boolean reflectionEnabled) {
		this.reflectionEnabled = reflectionEnabled;
	}

	/**
	 * The ratio is stored whatever its value, where the library rejects one outside (0, 0.5].
	 */
	public void setReflectionRatio(float reflectionRatio) {
		this.reflectionRatio = reflectionRatio;
	}

	public void setReflectionGap(int reflectionGap) {
		this.reflectionGap = reflectionGap;
	}

	public static class LayoutParams extends Gallery.LayoutParams {

		public LayoutParams(int width, int height) {
			super(width, height);
		}
	}
}
