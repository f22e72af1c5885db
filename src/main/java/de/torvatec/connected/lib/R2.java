/*
 * Mirrors each listed R.id value under the same name in the nested class id, so R2.id.x yields
 * R.id.x's value. The fields are assigned once, when the class is initialized. A name added here
 * must also exist in R.id, or the class will not compile. The class holds only constants, and its
 * private constructor keeps it from being instantiated.
 */
package de.torvatec.connected.lib;

/**
 * The ids that butterknife's annotations (@BindView, @OnClick) name: compile-time constant
 * aliases of R.id.
 */
public final class R2 {

    /**
     * Nested under the name id so that references read R2.id.name, matching the shape of R.id.
     */
    public static final class id {
        /**
         * Ids of the find-mate details layout and of the screen's main, recycler, refresh and
         * empty views.
         */
        public static final int activity_find_mate_details_parent_layout = R.id.activity_find_mate_details_parent_layout;
        public static final int activity_screen_empty_view = R.id.activity_screen_empty_view;
        public static final int activity_screen_main_layout = R.id.activity_screen_main_layout;
        public static final int activity_screen_recycler_view = R.id.activity_screen_recycler_view;
        public static final int activity_screen_refresh_layout = R.id.activity_screen_refresh_layout;
        /**
         * Ids of the remote-service buttons: activation, charging timer, locating the vehicle, the
         * 360 view, climate, engine start, lights, horn, locking and history.
         */
        public static final int add_destination_button = R.id.add_destination_button;
        public static final int btn_activate_remote_services = R.id.btn_activate_remote_services;
        public static final int btn_edit_charging_timer = R.id.btn_edit_charging_timer;
        public static final int btn_locate_vehicle = R.id.btn_locate_vehicle;
        public static final int btn_remote3dview = R.id.btn_remote3dview;
        public static final int btn_remote_activate_climate = R.id.btn_remote_activate_climate;
        public static final int btn_remote_climate_control_timer = R.id.btn_remote_climate_control_timer;
        public static final int btn_remote_climate_res_control_timer = R.id.btn_remote_climate_res_control_timer;
        public static final int btn_remote_engine_start = R.id.btn_remote_engine_start;
        public static final int btn_remote_headlight = R.id.btn_remote_headlight;
        public static final int btn_remote_horn = R.id.btn_remote_horn;
        public static final int btn_remote_lock = R.id.btn_remote_lock;
        public static final int btn_remote_unlock = R.id.btn_remote_unlock;
        public static final int btn_show_remote_history = R.id.btn_show_remote_history;
        public static final int btn_vehicle_preparation = R.id.btn_vehicle_preparation;
        /**
         * Ids of the map controls for finding a tag and zooming to a position, route or tag.
         */
        public static final int button_find_tag = R.id.button_find_tag;
        public static final int button_map_zoom_position = R.id.button_map_zoom_position;
        public static final int button_map_zoom_route = R.id.button_map_zoom_route;
        public static final int button_map_zoom_tag = R.id.button_map_zoom_tag;
        public static final int button_my_position = R.id.button_my_position;
        /**
         * Ids of the tab overview: app bar, collapsing toolbar, tabs, title, view pager and
         * container.
         */
        public static final int caw__tab_overview__appbar = R.id.caw__tab_overview__appbar;
        public static final int caw__tab_overview__collapsing_toolbar = R.id.caw__tab_overview__collapsing_toolbar;
        public static final int caw__tab_overview__tabs = R.id.caw__tab_overview__tabs;
        public static final int caw__tab_overview__toolbar_title = R.id.caw__tab_overview__toolbar_title;
        public static final int caw__tab_overview__viewpager = R.id.caw__tab_overview__viewpager;
        public static final int caw__tab_overview_container = R.id.caw__tab_overview_container;
        public static final int deleted_item_text = R.id.deleted_item_text;
        public static final int detail_buttons_layout = R.id.detail_buttons_layout;
        public static final int how_to_update_text = R.id.how_to_update_text;
        public static final int last_updated_text = R.id.last_updated_text;
        public static final int layout_remote_services_not_activated = R.id.layout_remote_services_not_activated;
        public static final int layout_remote_services_parent = R.id.layout_remote_services_parent;
        public static final int preconStartedIcon = R.id.preconStartedIcon;
        public static final int preconStartedText = R.id.preconStartedText;
        /**
         * Ids of the remote 360 picture view, its details map and list, and the gallery views.
         */
        public static final int remote360_single_picture_webview = R.id.remote360_single_picture_webview;
        public static final int remote_360_details_frame_layout_map = R.id.remote_360_details_frame_layout_map;
        public static final int remote_360_details_map = R.id.remote_360_details_map;
        public static final int remote_360_details_recycler_view = R.id.remote_360_details_recycler_view;
        public static final int remote_360_gallery_list_active_view = R.id.remote_360_gallery_list_active_view;
        public static final int remote_360_gallery_list_other_executions = R.id.remote_360_gallery_list_other_executions;
        public static final int remote_360_gallery_no_executions_text = R.id.remote_360_gallery_no_executions_text;
        public static final int remote_360_gallery_view_details_layout = R.id.remote_360_gallery_view_details_layout;
        public static final int remote_top_buttons_linear_layout = R.id.remote_top_buttons_linear_layout;
        public static final int scheduled_time_label = R.id.scheduled_time_label;
        public static final int section_title = R.id.section_title;
        /**
         * Ids of the tag detail screen: info button, icons, image, name, state, battery and map.
         */
        public static final int tag_detail_button_info = R.id.tag_detail_button_info;
        public static final int tag_detail_icon_view = R.id.tag_detail_icon_view;
        public static final int tag_detail_image = R.id.tag_detail_image;
        public static final int tag_detail_name = R.id.tag_detail_name;
        public static final int tag_detail_state_text = R.id.tag_detail_state_text;
        public static final int tag_details_battery_image = R.id.tag_details_battery_image;
        public static final int tag_details_map = R.id.tag_details_map;
        public static final int toolbar = R.id.toolbar;
        /**
         * Ids of the trip card texts and actions and of the undo-delete button.
         */
        public static final int travel_distance_txtview = R.id.travel_distance_txtview;
        public static final int travel_time_txtview = R.id.travel_time_txtview;
        public static final int tripAddressTextView = R.id.tripAddressTextView;
        public static final int tripCardAction = R.id.tripCardAction;
        public static final int tripNameTextView = R.id.tripNameTextView;
        public static final int trip_arrival_time = R.id.trip_arrival_time;
        public static final int undo_delete_button = R.id.undo_delete_button;
    }

    /**
     * Private so that R2 is used only through its static fields.
     */
    private R2() {
    }
}
