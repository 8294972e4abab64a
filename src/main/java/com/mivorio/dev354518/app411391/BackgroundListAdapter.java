/*
 * List adapter that picks a background drawable for each row view that the base adapter returns.
 * Four fields fix the choice: styleMode and styleLimit turn styling off when either is 0,
 * stretched picks a two-drawable scheme, and the other drawables cover a normal grouped look.
 * getView relies on the base class's row count to find the first and last rows.
 */
package com.mivorio.dev354518.app411391;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * An adapter that configures the background on the views.
 */
public final class BackgroundListAdapter extends BaseListAdapter {
    /**
     * A value of 0 in either field selects the default background for every row.
     */
    private int styleMode, styleLimit;

    /**
     * Drawable resource ids, set in the initializer below; one of them is chosen per row.
     */
    private int defaultBackground,
        stretchedTopBackground, stretchedMiddleBackground,
        singleBackground,
        topBackground, middleBackground, bottomBackground;

    /**
     * When true, the first row gets the stretched top drawable and every later row gets the
     * stretched middle drawable.
     */
    private boolean stretched;

    {
        this.styleMode = 0;
        this.styleLimit = 3;

        this.defaultBackground = R.drawable.dash_list_selector_holo_light_000;
        this.stretchedTopBackground = R.drawable.selector_panel_list_top_when_stretched_000;
        this.stretchedMiddleBackground = R.drawable.selector_panel_list_middle_when_stretched_000;
        this.singleBackground = R.drawable.selector_panel_list_single_000;
        this.topBackground = R.drawable.selector_panel_list_top_000;
        this.middleBackground = R.drawable.selector_panel_list_middle_000;
        this.bottomBackground = R.drawable.selector_panel_list_bottom_000;
    }

    /**
     * Initializes an instance of this class.
     * @param activity The hosting activity.
     */
    public BackgroundListAdapter(Context activity) {
        super(activity);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // The base adapter builds or recycles the row view; a null result is returned with no
        // background set.
        View view = super.getView(position, convertView, parent);

        // Update the background of the view
        if (view != null) {
            if (this.styleMode == 0 || this.styleLimit == 0) {
                view.setBackgroundResource(this.defaultBackground);
            }
            else if (this.stretched) {
                if (position == 0) {
                    view.setBackgroundResource(stretchedTopBackground);
                }
                else {
                    view.setBackgroundResource(stretchedMiddleBackground);
                }
            }
            else {
                // Grouped scheme: with 3 rows, position 0 gets the top drawable, 1 the middle one
                // and 2 the bottom one; with 1 row, position 0 gets the single drawable.
                if (position == 0) {
                    if (super.getCount() == 1) {
                        view.setBackgroundResource(this.singleBackground);
                    }
                    else {
                        view.setBackgroundResource(this.topBackground);
                    }
                }
                else if (position == super.getCount() - 1) {
                    // Reached only when position is not 0, so a one-row list never gets the bottom
                    // drawable.
                    view.setBackgroundResource(this.bottomBackground);
                }
                else {
                    view.setBackgroundResource(this.middleBackground);
                }
            }
        }

        return view;
    }

}
