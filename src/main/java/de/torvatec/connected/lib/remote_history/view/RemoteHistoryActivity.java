/*
 * Shows the vehicle's remote command history as a scrolling list fed by an injected presenter.
 * onCreate first injects the presenter. It then puts three presenter streams onto the main thread:
 * the loading state shows or hides a progress view and an error view, row lists replace the
 * adapter contents, and detail objects open a dialog. Only then does it ask the presenter to
 * refresh. A row tap sends its event id back to the presenter, which answers through the detail
 * stream. All subscriptions share one container that is cleared when the activity is destroyed.
 */
package de.torvatec.connected.lib.remote_history.view;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.LoginAwareActivity;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.remote_history.model.RemoteHistoryDetail;
import de.torvatec.connected.lib.remote_history.model.RemoteHistoryRowDisplay;
import de.torvatec.connected.lib.remote_history.presenter.RemoteHistoryPresenter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

/**
 * List of the remote commands sent to the vehicle; a tap shows the details of one.
 */
public class RemoteHistoryActivity extends LoginAwareActivity {

    private static final Logger logger = LoggerFactory.getLogger("app");

    @Inject
    public RemoteHistoryPresenter presenter;

    private final CompositeDisposable disposables = new CompositeDisposable();
    private final HistoryAdapter adapter = new HistoryAdapter();
    /**
     * Shared error handler for all three streams: a failure is only logged, and the failed stream
     * then ends, so that part of the screen stops updating.
     */
    private final Consumer<Throwable> logError = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) {
            logger.error("Remote history failed", throwable);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_history);
        // Must run before the presenter is first used below; until injection the presenter field
        // is null.
        AppComponentHolder.getInstance().getRemoteScreensInjector().inject(this);

        RecyclerView list = findViewById(R.id.remote_history_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        final View progress = findViewById(R.id.remote_history_progress);
        final View error = findViewById(R.id.remote_history_error);

        disposables.add(presenter.loadProgress()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LoadingState>() {
                    @Override
                    public void accept(LoadingState state) {
                        // The progress view shows only during the first load and the error view
                        // only after a failed load; every other state hides both.
                        progress.setVisibility(state == LoadingState.INIT_LOADING ? View.VISIBLE : View.GONE);
                        error.setVisibility(state == LoadingState.LOADING_COMPLETED_WITH_ERROR ? View.VISIBLE : View.GONE);
                    }
                }, logError));
        disposables.add(presenter.historyItems()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<RemoteHistoryRowDisplay>>() {
                    @Override
                    public void accept(List<RemoteHistoryRowDisplay> rows) {
                        adapter.setRows(rows);
                    }
                }, logError));
        // Every emitted detail opens a new dialog; the OK button has no listener and just closes
        // it.
        disposables.add(presenter.historyDetails()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RemoteHistoryDetail>() {
                    @Override
                    public void accept(RemoteHistoryDetail detail) {
                        new AlertDialog.Builder(RemoteHistoryActivity.this)
                                .setIcon(detail.getDrawableId())
                                .setTitle(detail.getTitle())
                                .setMessage(detail.getDescription())
                                .setPositiveButton(android.R.string.ok, null)
                                .show();
                    }
                }, logError));
        // Requested only after all three subscriptions exist, so the subscribers are already
        // attached when loading starts.
        presenter.refresh();
    }

    @Override
    protected void onDestroy() {
        // Disposes every subscription so no callback touches this activity's views after
        // destruction; clear leaves the container itself usable.
        disposables.clear();
        super.onDestroy();
    }

    private final class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.RowHolder> {

        private final List<RemoteHistoryRowDisplay> rows = new ArrayList<>();

        /**
         * Copies the given rows into the adapter's own list, so later changes to the caller's list
         * have no effect until the next call, and an empty list empties the screen.
         * notifyDataSetChanged rebinds every visible row.
         */
        void setRows(List<RemoteHistoryRowDisplay> newRows) {
            rows.clear();
            rows.addAll(newRows);
            notifyDataSetChanged();
        }

        @Override
        public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView adds the row view itself.
            return new RowHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_remote_history, parent, false));
        }

        @Override
        public void onBindViewHolder(RowHolder holder, int position) {
            final RemoteHistoryRowDisplay row = rows.get(position);
            holder.icon.setImageDrawable(row.getIcon());
            holder.type.setText(row.getServiceType());
            holder.time.setText(row.getServiceTime());
            holder.status.setText(row.getServiceStatus());
            // Set again on every bind, so a recycled holder reports the event id of the row it now
            // shows, not that of an earlier row.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    presenter.onHistoryItemClicked(row.getEventId());
                }
            });
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        /**
         * Looks up the four child views once per holder, so binding doesn't search the layout
         * again.
         */
        final class RowHolder extends RecyclerView.ViewHolder {
            final ImageView icon;
            final TextView type;
            final TextView time;
            final TextView status;

            RowHolder(View itemView) {
                super(itemView);
                icon = itemView.findViewById(R.id.remote_history_item_icon);
                type = itemView.findViewById(R.id.remote_history_item_type);
                time = itemView.findViewById(R.id.remote_history_item_time);
                status = itemView.findViewById(R.id.remote_history_item_status);
            }
        }
    }
}
