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
import com.sysalio.connected.ui.widget.id5.CarAudioplayerView;
import com.sysalio.connected.ui.widget.id5.CarProgressBar;

/**
 * Player car activity for ID5.
 *
 */
public class PlayerCarActivityId5 extends BasePlayerCarActivity {

    private final Logger sLogger = Logger.getLogger("connected.car.core", getClass().getSimpleName());

    private final int TOOLBAR_BUTTONS_COUNT = 8;

    private class PlaylistItemClickListener implements CarList.OnItemClickListener {
        @Override
        public void onItemClick(CarList list, int position) {
            PlaylistItem item = (PlaylistItem) list.getAdapter().getItem(position);
            // Items are addressed as "<current ident>$7011:<position>", so the third entry of list
            // 7011 becomes "...$7011:2".
            String ident = String.format("%s$%d:%d",
                    mCoreManager.getCurrentIdent(),
                    7011,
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

            // A null target or this same class means the click stays here, so this activity is
            // restarted; any other target is opened and receives the ident as pending.
            if (clazz == null || clazz == PlayerCarActivityId5.this.getClass()) {
                startCarActivity(PlayerCarActivityId5.this.getClass(), null);
            } else {
                startCarActivity(clazz, null);
                mCoreManager.setPendingIdent(ident);
            }

            // The core is normally told about every click; a ListButtonSurrogate that returns true
            // from onClick has handled it itself and the generic send is skipped.
            sLogger.d("onItemClick(%s)", ident);
            // check if list items needs to do more than send to core
            if (item instanceof ListButtonSurrogate) {
                if (((ListButtonSurrogate) item).onClick(mSender)) {
                    return;
                }
            }
            mSender.onClick(ident);
        }
    }

    private class PlaylistItemSelectListener implements CarList.OnItemSelectedListener {
        @Override
        public void onItemSelected(CarList list, int position) {
            // Selection uses the same "$7011:<position>" ident as clicks so the core can match the
            // two events to one row.
            String ident = String.format("%s$%d:%d", 
                    mCoreManager.getCurrentIdent(),
                    7011, 
                    position);
            sLogger.d("onItemSelected(%s)", ident);
            mSender.onSelect(ident);
        }
    }
    
    @Override
    public int getStateId() {
        return CarResourceProvider.getVersion(getCoreManager().getVersionId()).getLayout("PlayerId5");
    }

    @Override
    protected CarView getLayoutView() {
        return (CarView) findWidgetById(CarResourceProvider.getVersion(getCoreManager().getVersionId()).getLayout("PlayerId5"));
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // ID 7003
        CarAudioplayerView player = (CarAudioplayerView) getLayoutView();
        player.setOnCoverClickListener(new CarAudioplayerView.OnCoverClickListener() {
            @Override
            public void onClick() {
                String ident = String.format("%s$%s", getIdent(), 7003);
                mSender.onClick(ident);
            }
        });

        // The playlist may be absent from the layout; a listener that cannot be attached only logs
        // a warning instead of aborting onCreate.
        CarList playlist = (CarList) findWidgetById(7011);
        if (playlist != null) {
            try {
                playlist.setOnItemClickListener(new PlaylistItemClickListener());
                playlist.setOnItemSelectedListener(new PlaylistItemSelectListener());
            } catch (IllegalStateException e) {
                sLogger.w(e.getMessage());
            }
        }

        // Unlike the playlist, the artist, album and progress widgets are cast and used without a
        // null check, so the layout must contain them.
        CarButton artistButton = (CarButton) findWidgetById(7001);
        ApplicationManager am = ApplicationManager.INSTANCE;
        artistButton.setImage(am.getRawIcon(getCarApplication().getAndroidContext(), R.drawable.ic_artist));
        artistButton.setOnClickListener(new CarButton.OnClickListener() {
            @Override
            public void onClick(CarButton button) {
                String ident = String.format("%s$%s", getIdent(), 7001);
                handleClickEvent(ident);
            }
        });

        CarButton albumButton = (CarButton) findWidgetById(7002);
        final ApplicationManager am1 = ApplicationManager.INSTANCE;
        albumButton.setImage(am1.getRawIcon(getCarApplication().getAndroidContext(), R.drawable.ic_album));
        albumButton.setOnClickListener(new CarButton.OnClickListener() {
            @Override
            public void onClick(CarButton button) {
                String ident = String.format("%s$%s", getIdent(), 7002);
                handleClickEvent(ident);
            }
        });

        CarProgressBar bar = (CarProgressBar) findWidgetById(7004);
        bar.setOnClickListener(new CarProgressBar.OnClickListener() {
            @Override
            public void onClick(CarProgressBar bar, int pos) {
                // The tapped position is appended, for example "P$7004:42" for position 42.
                String ident = String.format("%s$%s:%d", getIdent(), 7004, pos);
                handleClickEvent(ident);
            }
        });
    }

    @Override
    protected void registerWidgets() {
        super.registerWidgets();

        // Each widget is stored under "<current ident>$<widget id>", the same pattern the click
        // handlers build, so the core can find a widget from an event ident.
        mCoreManager.putObject(String.format("%s$%d", mCoreManager.getCurrentIdent(), 7003), findWidgetById(7003));
        mCoreManager.putObject(String.format("%s$%d", mCoreManager.getCurrentIdent(), 7002), findWidgetById(7002));
        mCoreManager.putObject(String.format("%s$%d", mCoreManager.getCurrentIdent(), 7001), findWidgetById(7001));
        mCoreManager.putObject(String.format("%s$%d", mCoreManager.getCurrentIdent(), 7006), findWidgetById(7006));
        mCoreManager.putObject(String.format("%s$%d", mCoreManager.getCurrentIdent(), 7007), findWidgetById(7007));
        mCoreManager.putObject(String.format("%s$%d", mCoreManager.getCurrentIdent(), 7008), findWidgetById(7008));
        mCoreManager.putObject(String.format("%s$%d", mCoreManager.getCurrentIdent(), 7004), findWidgetById(7004));
        mCoreManager.putObject(String.format("%s$%d", mCoreManager.getCurrentIdent(), 7009), findWidgetById(7009));
        mCoreManager.putObject(String.format("%s$%d", mCoreManager.getCurrentIdent(), 7005), findWidgetById(7005));
        mCoreManager.putObject(String.format("%s$%d", mCoreManager.getCurrentIdent(), 7010), findWidgetById(7010));
        mCoreManager.putObject(String.format("%s$%d", mCoreManager.getCurrentIdent(), 7011), findWidgetById(7011));
    }

    @Override
    protected void defineToolbarButtons() {
        // The order of this array gives the toolbar slot order; its length has to match
        // getToolbarButtonsCount.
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
     * Shared by the artist, album and progress bar handlers; it follows the same routing as
     * playlist clicks, but always forwards the ident to the core.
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
        return "P";
    }

    @Override
    protected int getToolbarButtonsCount() {
        // Must stay equal to the length of mToolbarButtons built in defineToolbarButtons.
        return 8;
    }

}
