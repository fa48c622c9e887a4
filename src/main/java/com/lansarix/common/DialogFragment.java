package com.lansarix.common;

import android.os.Bundle;
import android.view.View;

import com.actionbarsherlock.app.SherlockFragment;
import com.github.kevinsawicki.wishlist.ViewFinder;

/**
 * Base fragment of the tabs and lists: finds views in its own view and receives dialog results.
 */
public class DialogFragment extends SherlockFragment implements DialogResultListener {

    /**
     * Finder over the fragment's view, set once the view is created.
     */
    protected ViewFinder finder;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        finder = new ViewFinder(view);
    }

    /**
     * Whether the fragment is still attached to an activity, so its views may be updated.
     */
    protected boolean isUsable() {
        return getActivity() != null;
    }

    @Override
    public void onDialogResult(int requestCode, int resultCode, Bundle arguments) {
    }
}
