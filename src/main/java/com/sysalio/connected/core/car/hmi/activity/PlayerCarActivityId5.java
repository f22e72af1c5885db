/*
 * Drives the ID5 audio player screen by turning taps on its widgets into ident strings sent
 * through mSender. Playlist idents are built from mCoreManager.getCurrentIdent() as
 * "<ident>$<playList id>:<position>". Cover, artist, album and progress bar idents are built from
 * getIdent() ("P") instead. Playlist item clicks and button clicks first look up a target activity
 * in mCoreManager and may switch to it before the event is sent. registerWidgets publishes the
 * player widgets in mCoreManager under "<current ident>$<widget id>" keys. defineToolbarButtons
 * supplies the eight toolbar button ids that getToolbarButtonsCount reports.
 */
package com.sysalio.connected.core.car.hmi.activity;

import com.sysalio.connected.car.app.ApplicationManager;
import com.sysalio.connected.car.internal.remoting.res.CarResourceProvider;
import com.sysalio.connected.car.util.Logger;
import com.sysalio.connected.core.car.R;
import com.sysalio.connected.core.car.hmi.model.PlaylistItem;
import com.sysalio.connected.core.car.hmi.util.id5adapter.ListButtonSurrogate;
import com.sysalio.connected.ui.widget.CarButton;
import com.sysalio.connected.ui.widget.CarList;
import com.sysalio.connected.ui.widget.CarView;
import com.sysalio.connected.ui.widget.id5.AudioplayerIds;
import com.sysalio.connected.ui.widget.id5.CarAudioplayerView;
import com.sysalio.connected.ui.widget.id5.CarProgressBar;

/**
 * Player car activity for ID5.
 *
 */
public class PlayerCarActivityId5 extends BasePlayerCarActivity {

    private final Logger sLogger = Logger.getLogger("connected.car.core", getClass().getSimpleName());

    private final int TOOLBAR_BUTTONS_COUNT = 8;

    /**
     * Resolves a tapped playlist row to an ident, switches activity if the core manager maps that
     * ident elsewhere, then reports the click unless a ListButtonSurrogate item handles it itself.
     */
    private class PlaylistItemClickListener implements CarList.OnItemClickListener {
        @Override
        public void onItemClick(CarList list, int position) {
            PlaylistItem item = (PlaylistItem) list.getAdapter().getItem(position);
            // For position 3 this yields "<current ident>$<playList id>:3", the same key pattern
            // registerWidgets uses for the list plus a ":position" suffix.
            String ident = String.format("%s$%d:%d",
                    mCoreManager.getCurrentIdent(),
                    AudioplayerIds.playList,
                    position
            );

            String targetIdent = mCoreManager.getTargetIdent(ident);
            Class clazz = mCoreManager.getTargetActivity(targetIdent);

            sLogger.d("onItemClick(listId = %s, ident = %s) -> targetIdent=%s -> clazz=%s",
                    list.getId(),
                    ident,
                    targetIdent,
                    clazz
            );

            // A missing mapping or a mapping back to this class restarts this same activity class
            // with no pending ident; only a different target class also gets the ident recorded as
            // pending.
            if (clazz == null || clazz == PlayerCarActivityId5.this.getClass()) {
                startCarActivity(PlayerCarActivityId5.this.getClass(), null);
            } else {
                startCarActivity(clazz, null);
                // The activity is started before the pending ident is set, and both happen before
                // the surrogate check, so the switch takes place even when the surrogate consumes
                // the click.
                mCoreManager.setPendingIdent(ident);
            }

            sLogger.d("onItemClick(%s)", ident);
            // check if list items needs to do more than send to core
            if (item instanceof ListButtonSurrogate) {
                // A true result from the surrogate ends handling here, so mSender.onClick is
                // skipped for that item.
                if (((ListButtonSurrogate) item).onClick(mSender)) {
                    return;
                }
            }
            mSender.onClick(ident);
        }
    }

    /**
     * Selection (focus) changes only report the row ident to mSender; unlike clicks they never
     * change the activity.
     */
    private class PlaylistItemSelectListener implements CarList.OnItemSelectedListener {
        @Override
        public void onItemSelected(CarList list, int position) {
            String ident = String.format("%s$%d:%d", 
                    mCoreManager.getCurrentIdent(),
                    AudioplayerIds.playList, 
                    position);
            sLogger.d("onItemSelected(%s)", ident);
            mSender.onSelect(ident);
        }
    }
    
    @Override
    public int getStateId() {
        // The state id and the layout view both come from the "PlayerId5" layout of the resource
        // version matching the core manager's version id.
        return CarResourceProvider.getVersion(getCoreManager().getVersionId()).getLayout("PlayerId5");
    }

    @Override
    protected CarView getLayoutView() {
        // The widget found under the layout id is the player root; onCreate casts it further to
        // CarAudioplayerView.
        return (CarView) findWidgetById(CarResourceProvider.getVersion(getCoreManager().getVersionId()).getLayout("PlayerId5"));
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // ID 7003
        CarAudioplayerView player = (CarAudioplayerView) getLayoutView();
        // Cover taps bypass the target-activity lookup and go straight to mSender as
        // "P$<coverImage id>".
        player.setOnCoverClickListener(new CarAudioplayerView.OnCoverClickListener() {
            @Override
            public void onClick() {
                String ident = String.format("%s$%s", getIdent(), AudioplayerIds.coverImage);
                mSender.onClick(ident);
            }
        });

        CarList playlist = (CarList) findWidgetById(AudioplayerIds.playList);
        // The playlist is optional in the layout; if listener setup throws IllegalStateException
        // it is only logged, so onCreate still goes on to wire the buttons.
        if (playlist != null) {
            try {
                playlist.setOnItemClickListener(new PlaylistItemClickListener());
                playlist.setOnItemSelectedListener(new PlaylistItemSelectListener());
            } catch (IllegalStateException e) {
                sLogger.w(e.getMessage());
            }
        }

        // Unlike the playlist, the artist button, album button and progress bar are cast and used
        // without a null check.
        CarButton artistButton = (CarButton) findWidgetById(AudioplayerIds.artistButton);
        ApplicationManager am = ApplicationManager.INSTANCE;
        artistButton.setImage(am.getRawIcon(getCarApplication().getAndroidContext(), R.drawable.ic_artist));
        artistButton.setOnClickListener(new CarButton.OnClickListener() {
            @Override
            public void onClick(CarButton button) {
                String ident = String.format("%s$%s", getIdent(), AudioplayerIds.artistButton);
                handleClickEvent(ident);
            }
        });

        CarButton albumButton = (CarButton) findWidgetById(AudioplayerIds.albumButton);
        final ApplicationManager am1 = ApplicationManager.INSTANCE;
        albumButton.setImage(am1.getRawIcon(getCarApplication().getAndroidContext(), R.drawable.ic_album));
        albumButton.setOnClickListener(new CarButton.OnClickListener() {
            @Override
            public void onClick(CarButton button) {
                String ident = String.format("%s$%s", getIdent(), AudioplayerIds.albumButton);
                handleClickEvent(ident);
            }
        });

        // The progress bar reports the tapped position, giving an ident such as "P$<progressBar
        // id>:42" for position 42.
        CarProgressBar bar = (CarProgressBar) findWidgetById(AudioplayerIds.progressBar);
        bar.setOnClickListener(new CarProgressBar.OnClickListener() {
            @Override
            public void onClick(CarProgressBar bar, int pos) {
                String ident = String.format("%s$%s:%d", getIdent(), AudioplayerIds.progressBar, pos);
                handleClickEvent(ident);
            }
        });
    }

    @Override
    protected void registerWidgets() {
        super.registerWidgets();

        // Each widget is stored under "<current ident>$<widget id>", so a layout that lacks a
        // widget puts the result of findWidgetById for that id under its key.
        mCoreManager.putObject(String.format("%s$%d", mCoreManager.getCurrentIdent(), AudioplayerIds.coverImage), findWidgetById(AudioplayerIds.coverImage));
        mCoreManager.putObject(String.format("%s$%d", mCoreManager.getCurrentIdent(), AudioplayerIds.albumButton), findWidgetById(AudioplayerIds.albumButton));
        mCoreManager.putObject(String.format("%s$%d", mCoreManager.getCurrentIdent(), AudioplayerIds.artistButton), findWidgetById(AudioplayerIds.artistButton));
        mCoreManager.putObject(String.format("%s$%d", mCoreManager.getCurrentIdent(), AudioplayerIds.trackTextLabel), findWidgetById(AudioplayerIds.trackTextLabel));
        mCoreManager.putObject(String.format("%s$%d", mCoreManager.getCurrentIdent(), AudioplayerIds.currentTimeLabel), findWidgetById(AudioplayerIds.currentTimeLabel));
        mCoreManager.putObject(String.format("%s$%d", mCoreManager.getCurrentIdent(), AudioplayerIds.elapsingTimeLabel), findWidgetById(AudioplayerIds.elapsingTimeLabel));
        mCoreManager.putObject(String.format("%s$%d", mCoreManager.getCurrentIdent(), AudioplayerIds.progressBar), findWidgetById(AudioplayerIds.progressBar));
        mCoreManager.putObject(String.format("%s$%d", mCoreManager.getCurrentIdent(), AudioplayerIds.providerLogoImage), findWidgetById(AudioplayerIds.providerLogoImage));
        mCoreManager.putObject(String.format("%s$%d", mCoreManager.getCurrentIdent(), AudioplayerIds.alternativeTextLabel), findWidgetById(AudioplayerIds.alternativeTextLabel));
        mCoreManager.putObject(String.format("%s$%d", mCoreManager.getCurrentIdent(), AudioplayerIds.statusBarImage), findWidgetById(AudioplayerIds.statusBarImage));
        mCoreManager.putObject(String.format("%s$%d", mCoreManager.getCurrentIdent(), AudioplayerIds.playList), findWidgetById(AudioplayerIds.playList));
    }

    @Override
    protected void defineToolbarButtons() {
        // Ids are resolved by resource name for the current version; array order sets the order of
        // toolbar buttons 0 to 7.
        mToolbarButtons = new int[] {
                CarResourceProvider.getVersion(getCoreManager().getVersionId()).getId("bt_player0_id5"),
                CarResourceProvider.getVersion(getCoreManager().getVersionId()).getId("bt_player1_id5"),
                CarResourceProvider.getVersion(getCoreManager().getVersionId()).getId("bt_player2_id5"),
                CarResourceProvider.getVersion(getCoreManager().getVersionId()).getId("bt_player3_id5"),
                CarResourceProvider.getVersion(getCoreManager().getVersionId()).getId("bt_player4_id5"),
                CarResourceProvider.getVersion(getCoreManager().getVersionId()).getId("bt_player5_id5"),
                CarResourceProvider.getVersion(getCoreManager().getVersionId()).getId("bt_player6_id5"),
                CarResourceProvider.getVersion(getCoreManager().getVersionId()).getId("bt_player7_id5")
        };
    }

    /**
     * Shared by the artist, album and progress bar taps: the same lookup-and-switch rule as
     * playlist clicks, then mSender.onClick always runs, with no surrogate step.
     */
    private void handleClickEvent(String ident) {
        String targetIdent = mCoreManager.getTargetIdent(ident);
        Class clazz = mCoreManager.getTargetActivity(targetIdent);
        sLogger.d("onSurrogateClick(ident = %s) -> targetIdent=%s -> clazz=%s", ident, targetIdent, clazz);
        if (clazz == null || clazz == getClass()) {
            startCarActivity(getClass(), null);
        } else {
            startCarActivity(clazz, null);
            mCoreManager.setPendingIdent(ident);
        }

        sLogger.d("onSurrogateClick(%s)", ident);
        mSender.onClick(ident);
    }

    @Override
    public String getIdent() {
        // Prefix for the cover, artist, album and progress bar idents built in onCreate.
        return "P";
    }

    @Override
    protected int getToolbarButtonsCount() {
        // Matches the eight entries defineToolbarButtons puts in mToolbarButtons.
        return 8;
    }

}
