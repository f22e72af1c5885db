/*
 * Sets up the media player screen: it resolves the "Player" layout, stores each player widget in
 * the core manager under a key built from the current ident and the widget's resource id, defines
 * eight toolbar button ids, and reports "P" as its ident. Every id comes from the resource set of
 * the version the core manager reports at the moment of each lookup, because nothing is cached
 * here. Widgets are stored in two sets, a plain one and one whose resource names end in _split,
 * plus a single cover subtitle label.
 */
package com.sysalio.connected.core.car.hmi.activity;

import com.sysalio.connected.car.internal.remoting.res.CarResourceProvider;
import com.sysalio.connected.ui.widget.CarView;

public class PlayerCarActivity extends BasePlayerCarActivity {

    @Override
    public int getStateId() {
        // The layout id itself serves as the state id, so the state and the layout view share one
        // number.
        return CarResourceProvider.getVersion(getCoreManager().getVersionId()).getLayout(
                "Player");
    }

    @Override
    protected CarView getLayoutView() {
        // Looks up the widget whose id is the Player layout id, the same value getStateId returns,
        // and casts it to CarView.
        return (CarView) findWidgetById(CarResourceProvider.getVersion(
                getCoreManager().getVersionId()).getLayout("Player"));
    }

    @Override
    protected void registerWidgets() {
        // The base class registers its widgets first, and every entry below is added after those.
        super.registerWidgets();
        // The key is the current ident, a dollar sign, then the resource id in decimal: for an
        // ident X and an id of 42 the key is X$42. The same resource name feeds both the key and
        // findWidgetById, so the number in each key matches the widget stored under it, provided
        // the version id does not change between the two lookups.
        getCoreManager().putObject(
                String.format(
                        "%s$%d",
                        getCoreManager().getCurrentIdent(),
                        CarResourceProvider
                                .getVersion(getCoreManager().getVersionId()).getId(
                                        "player_imgBig")),
                findWidgetById(CarResourceProvider.getVersion(
                        getCoreManager().getVersionId()).getId("player_imgBig")));
        // Album, artist and title each get a text label and an image in the plain set, stored in
        // label-then-image order.
        getCoreManager().putObject(
                String.format(
                        "%s$%d",
                        getCoreManager().getCurrentIdent(),
                        CarResourceProvider
                                .getVersion(getCoreManager().getVersionId()).getId(
                                        "player_lblAlbum")),
                findWidgetById(CarResourceProvider.getVersion(
                        getCoreManager().getVersionId()).getId("player_lblAlbum")));
        getCoreManager().putObject(
                String.format(
                        "%s$%d",
                        getCoreManager().getCurrentIdent(),
                        CarResourceProvider
                                .getVersion(getCoreManager().getVersionId()).getId(
                                        "player_imgAlbum")),
                findWidgetById(CarResourceProvider.getVersion(
                        getCoreManager().getVersionId()).getId("player_imgAlbum")));
        // Artist entries follow the same pattern as album: each one reads the version id again
        // rather than reusing an earlier lookup.
        getCoreManager().putObject(
                String.format(
                        "%s$%d",
                        getCoreManager().getCurrentIdent(),
                        CarResourceProvider
                                .getVersion(getCoreManager().getVersionId()).getId(
                                        "player_lblArtist")),
                findWidgetById(CarResourceProvider.getVersion(
                        getCoreManager().getVersionId()).getId("player_lblArtist")));
        getCoreManager().putObject(
                String.format(
                        "%s$%d",
                        getCoreManager().getCurrentIdent(),
                        CarResourceProvider
                                .getVersion(getCoreManager().getVersionId()).getId(
                                        "player_imgArtist")),
                findWidgetById(CarResourceProvider.getVersion(
                        getCoreManager().getVersionId()).getId("player_imgArtist")));
        // Title label and image complete the three label-image pairs of the plain set.
        getCoreManager().putObject(
                String.format(
                        "%s$%d",
                        getCoreManager().getCurrentIdent(),
                        CarResourceProvider
                                .getVersion(getCoreManager().getVersionId()).getId(
                                        "player_lblTitle")),
                findWidgetById(CarResourceProvider.getVersion(
                        getCoreManager().getVersionId()).getId("player_lblTitle")));
        getCoreManager().putObject(
                String.format(
                        "%s$%d",
                        getCoreManager().getCurrentIdent(),
                        CarResourceProvider
                                .getVersion(getCoreManager().getVersionId()).getId(
                                        "player_imgTitle")),
                findWidgetById(CarResourceProvider.getVersion(
                        getCoreManager().getVersionId()).getId("player_imgTitle")));
        // The left and right progress labels come before the progress gauge, and the three
        // together form the progress entries of the plain set.
        getCoreManager().putObject(
                String.format(
                        "%s$%d",
                        getCoreManager().getCurrentIdent(),
                        CarResourceProvider
                                .getVersion(getCoreManager().getVersionId()).getId(
                                        "player_lblProgressLeft")),
                findWidgetById(CarResourceProvider.getVersion(
                        getCoreManager().getVersionId()).getId(
                        "player_lblProgressLeft")));
        getCoreManager().putObject(
                String.format(
                        "%s$%d",
                        getCoreManager().getCurrentIdent(),
                        CarResourceProvider
                                .getVersion(getCoreManager().getVersionId()).getId(
                                        "player_lblProgressRight")),
                findWidgetById(CarResourceProvider.getVersion(
                        getCoreManager().getVersionId()).getId(
                        "player_lblProgressRight")));
        // The gauge uses the resource name player_gaugeProgess, both here and in the split set.
        getCoreManager().putObject(
                String.format(
                        "%s$%d",
                        getCoreManager().getCurrentIdent(),
                        CarResourceProvider
                                .getVersion(getCoreManager().getVersionId()).getId(
                                        "player_gaugeProgess")),
                findWidgetById(CarResourceProvider.getVersion(
                        getCoreManager().getVersionId()).getId("player_gaugeProgess")));
        // Background and logo images appear only in the plain set; the split set below has no
        // counterparts for them.
        getCoreManager().putObject(
                String.format(
                        "%s$%d",
                        getCoreManager().getCurrentIdent(),
                        CarResourceProvider
                                .getVersion(getCoreManager().getVersionId()).getId(
                                        "player_imgBackground")),
                findWidgetById(CarResourceProvider.getVersion(
                        getCoreManager().getVersionId()).getId(
                        "player_imgBackground")));
        getCoreManager().putObject(
                String.format(
                        "%s$%d",
                        getCoreManager().getCurrentIdent(),
                        CarResourceProvider
                                .getVersion(getCoreManager().getVersionId()).getId(
                                        "player_imgLogo")),
                findWidgetById(CarResourceProvider.getVersion(
                        getCoreManager().getVersionId()).getId(
                        "player_imgLogo")));
        // From here the split set repeats the plain widgets in the same order, with resource names
        // ending in _split, each stored under a key built from its own _split resource id.
        getCoreManager().putObject(
                String.format(
                        "%s$%d",
                        getCoreManager().getCurrentIdent(),
                        CarResourceProvider
                                .getVersion(getCoreManager().getVersionId()).getId(
                                        "player_imgBig_split")),
                findWidgetById(CarResourceProvider.getVersion(
                        getCoreManager().getVersionId()).getId("player_imgBig_split")));
        // Split album label and image, keyed and looked up with the same _split name just as the
        // plain pair above.
        getCoreManager().putObject(
                String.format(
                        "%s$%d",
                        getCoreManager().getCurrentIdent(),
                        CarResourceProvider
                                .getVersion(getCoreManager().getVersionId()).getId(
                                        "player_lblAlbum_split")),
                findWidgetById(CarResourceProvider.getVersion(
                        getCoreManager().getVersionId()).getId(
                        "player_lblAlbum_split")));
        getCoreManager().putObject(
                String.format(
                        "%s$%d",
                        getCoreManager().getCurrentIdent(),
                        CarResourceProvider
                                .getVersion(getCoreManager().getVersionId()).getId(
                                        "player_imgAlbum_split")),
                findWidgetById(CarResourceProvider.getVersion(
                        getCoreManager().getVersionId()).getId(
                        "player_imgAlbum_split")));
        // Split artist label and image follow the album pair, keeping the plain set's order.
        getCoreManager().putObject(
                String.format(
                        "%s$%d",
                        getCoreManager().getCurrentIdent(),
                        CarResourceProvider
                                .getVersion(getCoreManager().getVersionId()).getId(
                                        "player_lblArtist_split")),
                findWidgetById(CarResourceProvider.getVersion(
                        getCoreManager().getVersionId()).getId(
                        "player_lblArtist_split")));
        getCoreManager().putObject(
                String.format(
                        "%s$%d",
                        getCoreManager().getCurrentIdent(),
                        CarResourceProvider
                                .getVersion(getCoreManager().getVersionId()).getId(
                                        "player_imgArtist_split")),
                findWidgetById(CarResourceProvider.getVersion(
                        getCoreManager().getVersionId()).getId(
                        "player_imgArtist_split")));
        // Split title label and image close the three split label-image pairs.
        getCoreManager().putObject(
                String.format(
                        "%s$%d",
                        getCoreManager().getCurrentIdent(),
                        CarResourceProvider
                                .getVersion(getCoreManager().getVersionId()).getId(
                                        "player_lblTitle_split")),
                findWidgetById(CarResourceProvider.getVersion(
                        getCoreManager().getVersionId()).getId(
                        "player_lblTitle_split")));
        getCoreManager().putObject(
                String.format(
                        "%s$%d",
                        getCoreManager().getCurrentIdent(),
                        CarResourceProvider
                                .getVersion(getCoreManager().getVersionId()).getId(
                                        "player_imgTitle_split")),
                findWidgetById(CarResourceProvider.getVersion(
                        getCoreManager().getVersionId()).getId(
                        "player_imgTitle_split")));
        // Progress labels and the gauge of the split set mirror the plain entries for progress.
        getCoreManager().putObject(
                String.format(
                        "%s$%d",
                        getCoreManager().getCurrentIdent(),
                        CarResourceProvider
                                .getVersion(getCoreManager().getVersionId()).getId(
                                        "player_lblProgressLeft_split")),
                findWidgetById(CarResourceProvider.getVersion(
                        getCoreManager().getVersionId()).getId(
                        "player_lblProgressLeft_split")));
        getCoreManager().putObject(
                String.format(
                        "%s$%d",
                        getCoreManager().getCurrentIdent(),
                        CarResourceProvider
                                .getVersion(getCoreManager().getVersionId()).getId(
                                        "player_lblProgressRight_split")),
                findWidgetById(CarResourceProvider.getVersion(
                        getCoreManager().getVersionId()).getId(
                        "player_lblProgressRight_split")));
        getCoreManager().putObject(
                String.format(
                        "%s$%d",
                        getCoreManager().getCurrentIdent(),
                        CarResourceProvider
                                .getVersion(getCoreManager().getVersionId()).getId(
                                        "player_gaugeProgess_split")),
                findWidgetById(CarResourceProvider.getVersion(
                        getCoreManager().getVersionId()).getId(
                        "player_gaugeProgess_split")));
        // The cover subtitle label is stored only once, with no split counterpart, and is the last
        // entry.
        getCoreManager().putObject(
                String.format(
                        "%s$%d",
                        getCoreManager().getCurrentIdent(),
                        CarResourceProvider
                                .getVersion(getCoreManager().getVersionId()).getId(
                                        "player_lblCoverSubTitle")),
                findWidgetById(CarResourceProvider.getVersion(
                        getCoreManager().getVersionId()).getId(
                        "player_lblCoverSubTitle")));
    }

    @Override
    protected void defineToolbarButtons() {
        // Assigns the inherited toolbar array eight ids in button order, so index n holds the id
        // resolved for bt_playern; for example, index 3 holds the id for bt_player3.
        mToolbarButtons = new int[] {
                CarResourceProvider.getVersion(getCoreManager().getVersionId()).getId(
                        "bt_player0"),
                CarResourceProvider.getVersion(getCoreManager().getVersionId()).getId(
                        "bt_player1"),
                CarResourceProvider.getVersion(getCoreManager().getVersionId()).getId(
                        "bt_player2"),
                CarResourceProvider.getVersion(getCoreManager().getVersionId()).getId(
                        "bt_player3"),
                CarResourceProvider.getVersion(getCoreManager().getVersionId()).getId(
                        "bt_player4"),
                CarResourceProvider.getVersion(getCoreManager().getVersionId()).getId(
                        "bt_player5"),
                CarResourceProvider.getVersion(getCoreManager().getVersionId()).getId(
                        "bt_player6"),
                CarResourceProvider.getVersion(getCoreManager().getVersionId()).getId(
                        "bt_player7") };
    }

    @Override
    public String getIdent() {
        // A constant ident for this activity; unlike getCurrentIdent, which the keys above use, it
        // does not consult the core manager.
        return "P";
    }
}
