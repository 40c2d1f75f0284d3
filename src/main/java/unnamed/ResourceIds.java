/*
 * Public static int identifiers, one field per name. Read from top to bottom, the values rise
 * strictly, and the names follow string sort order. None of the fields is final, so Java does not
 * treat them as compile-time constants.
 */
package unnamed;

public abstract class ResourceIds {
   /**
    * Because the fields are not final, they cannot be used as switch case labels, and any code can
    * reassign them at run time.
    */
   public static int accessibility_action_clickable_span = 2131427348;
   /**
    * The custom action fields run in string order (0, 1, 10, 11 ... 19, 2, 20 ... 29, 3, 30, 31, 4
    * ... 9), and their values are consecutive in that order. So _1 is 2131427350, _10 is
    * 2131427351 and _2 is 2131427361. The value for index n is therefore not the value of _0 plus
    * n, and a lookup by index must go through the named field.
    */
   public static int accessibility_custom_action_0 = 2131427349;
   public static int accessibility_custom_action_1 = 2131427350;
   public static int accessibility_custom_action_10 = 2131427351;
   public static int accessibility_custom_action_11 = 2131427352;
   public static int accessibility_custom_action_12 = 2131427353;
   public static int accessibility_custom_action_13 = 2131427354;
   public static int accessibility_custom_action_14 = 2131427355;
   public static int accessibility_custom_action_15 = 2131427356;
   public static int accessibility_custom_action_16 = 2131427357;
   public static int accessibility_custom_action_17 = 2131427358;
   public static int accessibility_custom_action_18 = 2131427359;
   public static int accessibility_custom_action_19 = 2131427360;
   public static int accessibility_custom_action_2 = 2131427361;
   public static int accessibility_custom_action_20 = 2131427362;
   public static int accessibility_custom_action_21 = 2131427363;
   public static int accessibility_custom_action_22 = 2131427364;
   public static int accessibility_custom_action_23 = 2131427365;
   public static int accessibility_custom_action_24 = 2131427366;
   public static int accessibility_custom_action_25 = 2131427367;
   public static int accessibility_custom_action_26 = 2131427368;
   public static int accessibility_custom_action_27 = 2131427369;
   public static int accessibility_custom_action_28 = 2131427370;
   public static int accessibility_custom_action_29 = 2131427371;
   public static int accessibility_custom_action_3 = 2131427372;
   public static int accessibility_custom_action_30 = 2131427373;
   public static int accessibility_custom_action_31 = 2131427374;
   public static int accessibility_custom_action_4 = 2131427375;
   public static int accessibility_custom_action_5 = 2131427376;
   public static int accessibility_custom_action_6 = 2131427377;
   public static int accessibility_custom_action_7 = 2131427378;
   public static int accessibility_custom_action_8 = 2131427379;
   public static int accessibility_custom_action_9 = 2131427380;
   /**
    * There is a gap here: the previous field ends at 2131427380 and this one starts at 2131427386.
    * The values do not form one dense range, so no code should iterate over a numeric span to
    * visit these fields.
    */
   public static int action_bar = 2131427386;
   public static int action_bar_activity_content = 2131427387;
   public static int action_bar_container = 2131427388;
   public static int action_bar_root = 2131427389;
   public static int action_bar_spinner = 2131427390;
   public static int action_bar_subtitle = 2131427391;
   public static int action_bar_title = 2131427392;
   public static int action_container = 2131427393;
   public static int action_context_bar = 2131427394;
   public static int action_divider = 2131427395;
   /**
    * The action_ run skips values between action_divider and action_image; only the fields listed
    * here carry a value.
    */
   public static int action_image = 2131427399;
   public static int action_menu_divider = 2131427400;
   public static int action_menu_presenter = 2131427401;
   public static int action_mode_bar = 2131427402;
   public static int action_mode_bar_stub = 2131427403;
   public static int action_mode_close_button = 2131427404;
   public static int action_text = 2131427405;
   public static int actions = 2131427406;
   public static int activity_chooser_view_content = 2131427408;
   public static int add = 2131427409;
   public static int alertTitle = 2131427412;
   /**
    * From here on the values are spaced unevenly, with gaps of varying width between neighbouring
    * fields.
    */
   public static int async = 2131427424;
   public static int blocking = 2131427442;
   public static int buttonPanel = 2131427489;
   public static int checkbox = 2131427511;
   public static int checked = 2131427512;
   public static int chronometer = 2131427513;
   public static int content = 2131427532;
   public static int contentPanel = 2131427533;
   public static int custom = 2131427551;
   public static int customPanel = 2131427552;
   public static int decor_content_parent = 2131427559;
   public static int default_activity_button = 2131427560;
   public static int dialog_button = 2131427581;
   public static int edit_query = 2131427605;
   public static int expand_activities_button = 2131427673;
   public static int expanded_menu = 2131427674;
   public static int forever = 2131427695;
   public static int fragment_container_view_tag = 2131427696;
   public static int glide_custom_view_target_tag = 2131427706;
   public static int group_divider = 2131427711;
   public static int home = 2131427753;
   public static int icon = 2131427764;
   public static int icon_group = 2131427765;
   public static int image = 2131427770;
   public static int info = 2131427810;
   public static int italic = 2131427820;
   /**
    * line1 and line3 hold consecutive values, even though their names are not consecutive.
    */
   public static int line1 = 2131427865;
   public static int line3 = 2131427866;
   public static int listMode = 2131427868;
   public static int list_item = 2131427869;
   public static int message = 2131427953;
   public static int multiply = 2131427989;
   public static int none = 2131428003;
   public static int normal = 2131428004;
   public static int notification_background = 2131428008;
   public static int notification_main_column = 2131428009;
   public static int notification_main_column_container = 2131428010;
   public static int off = 2131428011;
   public static int on = 2131428012;
   public static int parentPanel = 2131428038;
   public static int progress_circular = 2131428061;
   public static int progress_horizontal = 2131428062;
   public static int radio = 2131428063;
   public static int right_icon = 2131428085;
   public static int right_side = 2131428087;
   public static int screen = 2131428100;
   public static int scrollIndicatorDown = 2131428102;
   public static int scrollIndicatorUp = 2131428103;
   public static int scrollView = 2131428104;
   public static int search_badge = 2131428106;
   public static int search_bar = 2131428107;
   public static int search_button = 2131428108;
   public static int search_close_btn = 2131428109;
   public static int search_edit_frame = 2131428110;
   public static int search_go_btn = 2131428111;
   public static int search_mag_icon = 2131428112;
   /**
    * search_plate is two above search_mag_icon; the value between them belongs to no field here.
    */
   public static int search_plate = 2131428114;
   public static int search_src_text = 2131428115;
   public static int search_voice_btn = 2131428116;
   public static int select_dialog_listview = 2131428120;
   public static int shortcut = 2131428128;
   public static int spacer = 2131428142;
   public static int special_effects_controller_view_tag = 2131428145;
   public static int split_action_bar = 2131428148;
   public static int src_atop = 2131428153;
   public static int src_in = 2131428154;
   public static int src_over = 2131428155;
   public static int submenuarrow = 2131428197;
   public static int submit_area = 2131428198;
   public static int tabMode = 2131428203;
   /**
    * The tag_ fields run in a consecutive block from 2131428205 to 2131428217, and text continues
    * that block at 2131428218.
    */
   public static int tag_accessibility_actions = 2131428205;
   public static int tag_accessibility_clickable_spans = 2131428206;
   public static int tag_accessibility_heading = 2131428207;
   public static int tag_accessibility_pane_title = 2131428208;
   public static int tag_on_apply_window_listener = 2131428209;
   public static int tag_on_receive_content_listener = 2131428210;
   public static int tag_on_receive_content_mime_types = 2131428211;
   public static int tag_screen_reader_focusable = 2131428212;
   public static int tag_state_description = 2131428213;
   public static int tag_transition_group = 2131428214;
   public static int tag_unhandled_key_event_manager = 2131428215;
   public static int tag_unhandled_key_listeners = 2131428216;
   public static int tag_window_insets_animation_callback = 2131428217;
   public static int text = 2131428218;
   public static int text2 = 2131428219;
   public static int textSpacerNoButtons = 2131428221;
   public static int textSpacerNoTitle = 2131428222;
   public static int time = 2131428239;
   public static int title = 2131428240;
   public static int titleDividerNoCustom = 2131428241;
   public static int title_template = 2131428244;
   public static int topPanel = 2131428248;
   /**
    * A wide gap precedes unchecked: the value jumps from 2131428248 to 2131428348.
    */
   public static int unchecked = 2131428348;
   public static int uniform = 2131428349;
   public static int up = 2131428351;
   /**
    * The view_tree_ fields are not contiguous: 2131428374 lies between lifecycle_owner and
    * saved_state_registry_owner and is not used.
    */
   public static int view_tree_lifecycle_owner = 2131428373;
   public static int view_tree_saved_state_registry_owner = 2131428375;
   public static int view_tree_view_model_store_owner = 2131428376;
   public static int visible_removing_fragment_view_tag = 2131428378;
   /**
    * Last and largest value in the list.
    */
   public static int wrap_content = 2131428386;
}
