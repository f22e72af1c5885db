package com.sysalio.connected.ui.preview;

import com.sysalio.connected.ui.widget.CarListAdapter;

/**
 * Class to add previews to playable items for both IS and CD.
 */
public abstract class PreviewAdapter extends CarListAdapter<Preview> {
}
