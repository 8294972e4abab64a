package com.mivorio.dev354518.app411391;

import android.content.Context;
import android.database.Cursor;
import android.provider.BaseColumns;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseIntArray;
import android.view.ViewGroup;

import java.util.HashMap;

public abstract class CursorPagerAdapter extends FragmentPagerAdapter {
    /**
     * Context to be used by subclasses in creating fragments.
     * */
    protected Context context;
    /**
     * The cursor backing this adapter.
     * */
    protected Cursor cursor;
    /**
     * The index of the ID column in the cursor.
     * */
    protected int idColumnIndex;
    /**
     * Map of fragments to their IDs.
     * */
    protected HashMap objectIds = new HashMap();
    /*
     * Map of IDs to positions in the pager.
     * */
    protected SparseIntArray idToPosition;
    /**
     * Indicates whether a cursor is present.
     * */
    protected boolean dataValid;

    /*
     * Constructs a CursorPagerAdapter for the given cursor.
     * */
    public CursorPagerAdapter(Context context, FragmentManager fm, Cursor cursor) {
        super(fm);
        boolean cursorPresent = cursor != null;

        this.cursor = cursor;
        this.dataValid = cursorPresent;
        this.context = context;
        // -1 marks no cursor; getColumnIndexOrThrow throws if the cursor lacks an _id column.
        this.idColumnIndex = cursorPresent ? cursor.getColumnIndexOrThrow(BaseColumns._ID) : -1;
    }


    // -----------------------------------------------------------------------------------------------
    // SUBCLASS METHODS
    // -----------------------------------------------------------------------------------------------

    /*
     * Subclass must implement this method to produce a new Fragment for the given cursor at the current
     * row.
     */
    public abstract Fragment createFragment(Cursor paramCursor);

    @Override
    public int getCount() {
        return dataValid ? cursor.getCount() : 0;
    }




    @Override
    public Fragment getItem(int position) {
        // Returns null when no cursor is present.
        Fragment fragment = null;

        if (dataValid) {
            cursor.moveToPosition(position);
            fragment = createFragment(cursor);
        }

        return fragment;
    }

    @Override
    public long getItemId(int position) {
        // Falls back to the position-based default when there is no cursor or the position cannot
        // be reached.
        if (dataValid && cursor.moveToPosition(position)) {
            return cursor.getInt(idColumnIndex);
        }
        return super.getItemId(position);
    }
    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop the page on a data change.
        int result = POSITION_NONE;
        // Try to find the ID for this object in the map of object IDs.
        Integer id = (Integer) objectIds.get(object);
        if ((id != null) && (idToPosition != null)) {
            // It should always have an entry in this case, but have a guard just in case. If that ID has a
            // position, then return it.
            result = idToPosition.get(id, POSITION_NONE);
        }
        return result;
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Make sure we have a valid cursor. We use this cursor to get an entity's ID, which is used to
        // keep track of the object.
        if (!dataValid) {
            // Requires a cursor and a reachable position; either failure throws instead of
            // creating a page.
            throw new IllegalStateException(
                    "this should only be called when the cursor is valid");
        }
        else if (!cursor.moveToPosition(position)) {
            throw new IllegalStateException("couldn't move cursor to position "
                    + position);
        }
        // Call the superclass implementation, which creates the fragment.
        int id = cursor.getInt(idColumnIndex);
        Object f = super.instantiateItem(container, position);
        // Keyed by fragment instance, so getItemPosition can find its row ID after the data
        // changes.
        objectIds.put(f, id);
        return f;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Drops the mapping so destroyed fragments are not kept in the map.
        objectIds.remove(object);
        super.destroyItem(container, position, object);
    }


}
