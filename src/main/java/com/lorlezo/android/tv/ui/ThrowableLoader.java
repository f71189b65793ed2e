package com.lorlezo.android.tv.ui;

import android.content.Context;

import com.github.kevinsawicki.wishlist.AsyncLoader;
import com.lorlezo.android.tv.util.Ln;

public abstract class ThrowableLoader<D> extends AsyncLoader<D> {

	private final D data;

	private Exception exception;

	/**
	 * Create loader for context and seeded with initial data
	 * 
	 * @param context
	 * @param data
	 */
	public ThrowableLoader(Context context, D data) {
		super(context);

		this.data = data;
	}

	@Override
	public D loadInBackground() {
		// Reset first so a failure from an earlier load is not reported after a successful one.
		exception = null;
		try {
			return loadData();
		} catch (Exception e) {
			Ln.d(e, "Exception loading data");
			exception = e;
			// On failure the seed data from the constructor is returned, so callers check
			// getException to tell a failed load from a real result.
			return data;
		}
	}

	/**
	 * Get exception that occurred during load
	 * 
	 * @return exception
	 */
	public Exception getException() {
		return exception;
	}

	/**
	 * Clear the saved exception
	 * 
	 * @return previous exception or null
	 */
	public Exception clearException() {
		final Exception e = exception;
		exception = null;
		return e;
	}

	/**
	 * Load the data in a background thread
	 * 
	 * @return data
	 * @throws Exception
	 */
	public abstract D loadData() throws Exception;
}
