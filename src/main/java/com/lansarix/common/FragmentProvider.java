package com.lansarix.common;

import com.actionbarsherlock.app.SherlockFragment;

/**
 * Simple interface shared by all pager adapters to provide the fragment in a
 * specific position
 */
public interface FragmentProvider {

    /**
     * Get selected fragment
     * 
     * @return fragment
     */
    public SherlockFragment getSelected();
}
