package com.lansarix.common;

import android.content.Context;

import com.github.kevinsawicki.wishlist.AsyncLoader;

/**
 * Background loader that keeps the exception loadData throws and then delivers the data it was
 * created with.
 *
 * @param <D> data type
 */
public abstract class ThrowableLoader<D> extends AsyncLoader<D> {

    private final D data;

    private Exception exception;

    public ThrowableLoader(Context context, D data) {
        super(context);
        this.data = data;
    }

    @Override
    public D loadInBackground() {
        exception = null;
        try {
            return loadData();
        } catch (Exception e) {
            exception = e;
            return data;
        }
    }

    public abstract D loadData() throws Exception;

    /**
     * @return the exception of the last load, or null; it is cleared
     */
    public Exception clearException() {
        final Exception last = exception;
        exception = null;
        return last;
    }
}
