/*
 * Shows a list of stream URL strings in a RecyclerView. The row at the selected index is drawn in
 * the accent color, and a long press copies a row's text to the clipboard. setPlaylist and
 * setSelectedIndex both trigger a full redraw, so the rows show the latest list and selection.
 */
package de.torvatec.connected.lib.bender.debug;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import de.torvatec.connected.lib.R;

import java.util.ArrayList;
import java.util.List;

public final class PlaylistAdapter extends RecyclerView.Adapter<PlaylistAdapter.PlaylistViewHolder> {

    private final Context context;

    /**
     * setPlaylist assigns the caller's list as it is, so later changes to that list show up on the
     * next bind even without a notification.
     */
    private List<String> playlist = new ArrayList<>();

    /**
     * -1 matches no position, so no row is highlighted until setSelectedIndex is called.
     */
    private int selectedIndex = -1;

    public PlaylistAdapter(Context context) {
        this.context = context;
    }

    public void setPlaylist(List<String> playlist) {
        this.playlist = playlist;
        notifyDataSetChanged();
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    @Override
    public PlaylistViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_playlist_stream, parent, false);

        return new PlaylistViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PlaylistViewHolder holder, int position) {
        String title = playlist.get(position);
        holder.getTitle().setText(title);

        // Every bind sets both the selected state and the color, because a recycled holder keeps
        // the look of its previous row.
        boolean isActive = selectedIndex == position;
        holder.getTitle().setSelected(isActive);

        int titleColor = isActive ? R.color.colorAccent : R.color.textColorPrimary;
        holder.getTitle().setTextColor(ContextCompat.getColor(context, titleColor));

        // Each bind installs a new listener that replaces the one from the holder's previous row.
        holder.getView().setOnLongClickListener(
                new View.OnLongClickListener() {
                    @Override
                    public final boolean onLongClick(View it) {
                        PlaylistAdapter playlistAdapter = PlaylistAdapter.this;
                        CharSequence titleText = holder.getTitle().getText();
                        playlistAdapter.copyToClipboard(titleText);
                        // Returning true consumes the long press.
                        return true;
                    }
                });
    }

    @Override
    public int getItemCount() {
        return playlist.size();
    }

    private void copyToClipboard(CharSequence url) {
        Object systemService = context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipboardManager clipboard = (ClipboardManager) systemService;

        // If no clipboard service is returned, nothing is copied and no toast is shown.
        if (clipboard != null) {
            // The clip label comes from the debug_url resource, and the content is the text the
            // row currently shows.
            ClipData clip = ClipData.newPlainText(
                    (CharSequence) context.getString(R.string.debug_url),
                    url);
            clipboard.setPrimaryClip(clip);

            Toast.makeText(context, R.string.debug_streaming_copied, Toast.LENGTH_LONG).show();
        }
    }

    public final class PlaylistViewHolder extends RecyclerView.ViewHolder {
        private final View view;
        private final TextView title;

        public final View getView() {
            return this.view;
        }

        public final TextView getTitle() {
            return this.title;
        }

        public PlaylistViewHolder(View view) {
            super(view);
            this.view = view;
            this.title = (TextView) this.view.findViewById(R.id.playlist_item_title);
        }
    }
}
