/*
 * Declares the intent extra keys and the state fields of a media-building activity; the class
 * declares no methods of its own.
 */
package com.android.messaging.ui.profile;

import android.view.MenuItem;
import android.widget.EditText;

import com.android.messaging.ui.BugleActionBarActivity;

import java.util.ArrayList;

public class MediaBuilderActivity extends BugleActionBarActivity {

    public static final String EXTRA_MEDIA_LIST = "extra_media_list";
    public static final String EXTRA_SEND_SELECTED = "extra_send_selected";
    public static final String EXTRA_TITLE = "extra_title";
    public static final String EXTRA_NO_FIX_ORIENTATION = "extra_no_fix_orientation";
    public static final String EXTRA_ADD_MORE = "extra_add_more";

    /**
     * These flags default to false and items starts null.
     */
    private boolean sendSharedItemsMode = false;
    private boolean filesMode = false;
    private boolean canAddMoreItems = false;
    private EditText descriptionText;
    private MenuItem mAddItem;
    private MenuItem mRemoveItem;
    private ArrayList<MediaItem> items;
    private int currentPos;
}
