/*
 * Turns a layout resource id plus the tag on an inflated root view into the matching binding
 * object, and answers the reverse lookups that the androidx data binding framework asks of a
 * module mapper. getDataBinder first translates the sparse resource id into a dense local number
 * from 1 to 95 through INTERNAL_LAYOUT_ID_LOOKUP. It reads the root view's tag and hands both to
 * one of two switch helpers, chosen by splitting the local numbers into blocks of 50. Inside a
 * helper the exact tag string picks the binding class to construct, including a landscape variant
 * for four layouts, and any other tag throws. getLayoutId and convertBrIdToString answer from two
 * lookup tables that are built lazily, and collectDependencies lists the mappers of library
 * modules bound the same way. All state is static and filled once during class initialization, so
 * no call order is required.
 */
package com.hello.music;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hello.music.databinding.ActivityBindPhoneBindingImpl;
import com.hello.music.databinding.ActivityBuyCourseBindingImpl;
import com.hello.music.databinding.ActivityChangeLanguageBindingImpl;
import com.hello.music.databinding.ActivityChangePwdBindingImpl;
import com.hello.music.databinding.ActivityChooseInstrumentBindingImpl;
import com.hello.music.databinding.ActivityClassRoomDetailBindingImpl;
import com.hello.music.databinding.ActivityCollectionDetailLayoutBindingImpl;
import com.hello.music.databinding.ActivityCommonTabBindingImpl;
import com.hello.music.databinding.ActivityConnectStateBindingImpl;
import com.hello.music.databinding.ActivityDemoBindingImpl;
import com.hello.music.databinding.ActivityGuideBindingImpl;
import com.hello.music.databinding.ActivityKalaPracticeBindingImpl;
import com.hello.music.databinding.ActivityLoginBindingImpl;
import com.hello.music.databinding.ActivityMallBindingImpl;
import com.hello.music.databinding.ActivityMessageNotificationListBindingImpl;
import com.hello.music.databinding.ActivityMsgDetailBindingImpl;
import com.hello.music.databinding.ActivityMsgListBindingImpl;
import com.hello.music.databinding.ActivityMusicDetailLayoutBindingImpl;
import com.hello.music.databinding.ActivityMusicIconBindingImpl;
import com.hello.music.databinding.ActivityMyFocusBindingImpl;
import com.hello.music.databinding.ActivityMyOrderBindingImpl;
import com.hello.music.databinding.ActivityPayBindingImpl;
import com.hello.music.databinding.ActivityPswBindingImpl;
import com.hello.music.databinding.ActivityPublishBindingImpl;
import com.hello.music.databinding.ActivityRankLayoutBindingImpl;
import com.hello.music.databinding.ActivityRegisterBindingImpl;
import com.hello.music.databinding.ActivityScanMidiDeviceBindingImpl;
import com.hello.music.databinding.ActivitySearchBindingImpl;
import com.hello.music.databinding.ActivitySettingLayoutBindingImpl;
import com.hello.music.databinding.ActivityStaffPracticeBindingImpl;
import com.hello.music.databinding.ActivityStaffPracticeBindingLandImpl;
import com.hello.music.databinding.ActivityTabBarBindingImpl;
import com.hello.music.databinding.ActivityUserInfoLayoutBindingImpl;
import com.hello.music.databinding.ActivityVideoLayoutBindingImpl;
import com.hello.music.databinding.ActivityVipLayoutBindingImpl;
import com.hello.music.databinding.ClassIntroduceLayoutBindingImpl;
import com.hello.music.databinding.CommonActivityRefreshLayoutBindingImpl;
import com.hello.music.databinding.CommonRecycleviewLayoutBindingImpl;
import com.hello.music.databinding.CommonRefreshLayoutBindingImpl;
import com.hello.music.databinding.CommonTitleLayoutBindingImpl;
import com.hello.music.databinding.DialogConnectStateBindingImpl;
import com.hello.music.databinding.DialogExportStaffBindingImpl;
import com.hello.music.databinding.DialogInstrumentBindingImpl;
import com.hello.music.databinding.DialogIntrodutionBindingImpl;
import com.hello.music.databinding.DialogKalaPauseBindingImpl;
import com.hello.music.databinding.DialogKalaScoreBindingImpl;
import com.hello.music.databinding.DialogKeyboardBindingImpl;
import com.hello.music.databinding.DialogPracticeSettingsBindingImpl;
import com.hello.music.databinding.DialogScoreBindingImpl;
import com.hello.music.databinding.DialogTipBindingImpl;
import com.hello.music.databinding.DialogVipUpdateBindingImpl;
import com.hello.music.databinding.FragementMyComBindingImpl;
import com.hello.music.databinding.FragementMyMusicBindingImpl;
import com.hello.music.databinding.FragmentBasePagerBindingImpl;
import com.hello.music.databinding.FragmentClassCommentBindingImpl;
import com.hello.music.databinding.FragmentClassRoomItemLayoutBindingImpl;
import com.hello.music.databinding.FragmentDetailBindingImpl;
import com.hello.music.databinding.FragmentDownloadClassBindingImpl;
import com.hello.music.databinding.FragmentDownloadMusicBindingImpl;
import com.hello.music.databinding.FragmentFormBindingImpl;
import com.hello.music.databinding.FragmentMineBindingImpl;
import com.hello.music.databinding.FragmentMultiRvBindingImpl;
import com.hello.music.databinding.FragmentNetworkBindingImpl;
import com.hello.music.databinding.FragmentNoramlLayoutBindingImpl;
import com.hello.music.databinding.FragmentRankItemLayoutBindingImpl;
import com.hello.music.databinding.FragmentSearchMusicBindingImpl;
import com.hello.music.databinding.FragmentTabBar1BindingImpl;
import com.hello.music.databinding.FragmentTabBar2BindingImpl;
import com.hello.music.databinding.FragmentTabBar3BindingImpl;
import com.hello.music.databinding.FragmentTabBar4BindingImpl;
import com.hello.music.databinding.FragmentViewpagerBindingImpl;
import com.hello.music.databinding.ItemChapterLayoutBindingImpl;
import com.hello.music.databinding.ItemChooseInstrumentBindingImpl;
import com.hello.music.databinding.ItemClassSectionLayoutBindingImpl;
import com.hello.music.databinding.ItemMultiHeadBindingImpl;
import com.hello.music.databinding.ItemMultiRvLeftBindingImpl;
import com.hello.music.databinding.ItemMultiRvRightBindingImpl;
import com.hello.music.databinding.ItemNetworkBindingImpl;
import com.hello.music.databinding.ItemScanMidiDeviceBindingImpl;
import com.hello.music.databinding.ItemViewpagerBindingImpl;
import com.hello.music.databinding.LayoutClassChapterBindingImpl;
import com.hello.music.databinding.LayoutConnectFailOptionBindingImpl;
import com.hello.music.databinding.LayoutConnectStateBindingImpl;
import com.hello.music.databinding.LayoutDrumOptionBindingImpl;
import com.hello.music.databinding.LayoutPianoOptionBindingImpl;
import com.hello.music.databinding.LayoutStaffDrumkitBindingImpl;
import com.hello.music.databinding.LayoutStaffDrumkitBindingLandImpl;
import com.hello.music.databinding.LayoutStaffPianoBindingImpl;
import com.hello.music.databinding.LayoutStaffPianoBindingLandImpl;
import com.hello.music.databinding.LayoutToolbarBindingImpl;
import com.hello.music.databinding.PopupAccoWayBindingImpl;
import com.hello.music.databinding.PopupChangeToneBindingImpl;
import com.hello.music.databinding.PopupChangeToneBindingLandImpl;
import com.hello.music.databinding.PopupFollowModeBindingImpl;
import com.hello.music.databinding.PopupFollowWayBindingImpl;
import com.hello.music.databinding.PopupLoopBindingImpl;
import com.hello.music.databinding.PopupMoreBindingImpl;
import com.hello.music.databinding.PopupSpeedBindingImpl;
import com.hello.music.databinding.PopupTrackBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The warning suppression applies to every member of the class and has no effect on runtime
 * behavior.
 */
@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local layout numbers run densely from 1 to 95, in the same order the static block registers
     * them. Zero is never used because SparseIntArray.get returns 0 for a missing key, and
     * getDataBinder treats a value of 0 or less as a layout this mapper does not bind. Renumbering
     * any constant must be mirrored in its case label, and that case must stay in the helper that
     * matches its block.
     */
    private static final int LAYOUT_ACTIVITYBINDPHONE = 1;

    private static final int LAYOUT_ACTIVITYBUYCOURSE = 2;

    private static final int LAYOUT_ACTIVITYCHANGELANGUAGE = 3;

    private static final int LAYOUT_ACTIVITYCHANGEPWD = 4;

    private static final int LAYOUT_ACTIVITYCHOOSEINSTRUMENT = 5;

    private static final int LAYOUT_ACTIVITYCLASSROOMDETAIL = 6;

    private static final int LAYOUT_ACTIVITYCOLLECTIONDETAILLAYOUT = 7;

    private static final int LAYOUT_ACTIVITYCOMMONTAB = 8;

    private static final int LAYOUT_ACTIVITYCONNECTSTATE = 9;

    private static final int LAYOUT_ACTIVITYDEMO = 10;

    private static final int LAYOUT_ACTIVITYGUIDE = 11;

    private static final int LAYOUT_ACTIVITYKALAPRACTICE = 12;

    private static final int LAYOUT_ACTIVITYLOGIN = 13;

    private static final int LAYOUT_ACTIVITYMALL = 14;

    private static final int LAYOUT_ACTIVITYMESSAGENOTIFICATIONLIST = 15;

    private static final int LAYOUT_ACTIVITYMSGDETAIL = 16;

    private static final int LAYOUT_ACTIVITYMSGLIST = 17;

    private static final int LAYOUT_ACTIVITYMUSICDETAILLAYOUT = 18;

    private static final int LAYOUT_ACTIVITYMUSICICON = 19;

    private static final int LAYOUT_ACTIVITYMYFOCUS = 20;

    private static final int LAYOUT_ACTIVITYMYORDER = 21;

    private static final int LAYOUT_ACTIVITYPAY = 22;

    private static final int LAYOUT_ACTIVITYPSW = 23;

    private static final int LAYOUT_ACTIVITYPUBLISH = 24;

    private static final int LAYOUT_ACTIVITYRANKLAYOUT = 25;

    private static final int LAYOUT_ACTIVITYREGISTER = 26;

    private static final int LAYOUT_ACTIVITYSCANMIDIDEVICE = 27;

    private static final int LAYOUT_ACTIVITYSEARCH = 28;

    private static final int LAYOUT_ACTIVITYSETTINGLAYOUT = 29;

    /**
     * activity_staff_practice is the first of four layouts with both a portrait tag and a
     * layout-land tag. Both tags share this one local number 30, and only the tag decides which
     * binding class is built.
     */
    private static final int LAYOUT_ACTIVITYSTAFFPRACTICE = 30;

    private static final int LAYOUT_ACTIVITYTABBAR = 31;

    private static final int LAYOUT_ACTIVITYUSERINFOLAYOUT = 32;

    private static final int LAYOUT_ACTIVITYVIDEOLAYOUT = 33;

    private static final int LAYOUT_ACTIVITYVIPLAYOUT = 34;

    private static final int LAYOUT_CLASSINTRODUCELAYOUT = 35;

    private static final int LAYOUT_COMMONACTIVITYREFRESHLAYOUT = 36;

    private static final int LAYOUT_COMMONRECYCLEVIEWLAYOUT = 37;

    private static final int LAYOUT_COMMONREFRESHLAYOUT = 38;

    private static final int LAYOUT_COMMONTITLELAYOUT = 39;

    /**
     * Numbers 40 to 50 close the first block. Inserting a new constant anywhere before 50 shifts
     * every later number, which must then be updated consistently in the static block and in both
     * helpers.
     */
    private static final int LAYOUT_DIALOGCONNECTSTATE = 40;

    private static final int LAYOUT_DIALOGEXPORTSTAFF = 41;

    private static final int LAYOUT_DIALOGINSTRUMENT = 42;

    private static final int LAYOUT_DIALOGINTRODUTION = 43;

    private static final int LAYOUT_DIALOGKALAPAUSE = 44;

    private static final int LAYOUT_DIALOGKALASCORE = 45;

    private static final int LAYOUT_DIALOGKEYBOARD = 46;

    private static final int LAYOUT_DIALOGPRACTICESETTINGS = 47;

    private static final int LAYOUT_DIALOGSCORE = 48;

    private static final int LAYOUT_DIALOGTIP = 49;

    /**
     * 50 is the last number in the first block, because (50 - 1) / 50 = 0 routes it to
     * internalGetViewDataBinding0. Every constant up to this one therefore needs its case in that
     * helper and not in the second.
     */
    private static final int LAYOUT_DIALOGVIPUPDATE = 50;

    /**
     * 51 starts the second block, because (51 - 1) / 50 = 1 routes it to
     * internalGetViewDataBinding1. If a constant moves across the 50/51 boundary but its case does
     * not move, the wrong helper finds no case and getDataBinder returns null for that layout.
     */
    private static final int LAYOUT_FRAGEMENTMYCOM = 51;

    private static final int LAYOUT_FRAGEMENTMYMUSIC = 52;

    private static final int LAYOUT_FRAGMENTBASEPAGER = 53;

    private static final int LAYOUT_FRAGMENTCLASSCOMMENT = 54;

    private static final int LAYOUT_FRAGMENTCLASSROOMITEMLAYOUT = 55;

    private static final int LAYOUT_FRAGMENTDETAIL = 56;

    private static final int LAYOUT_FRAGMENTDOWNLOADCLASS = 57;

    private static final int LAYOUT_FRAGMENTDOWNLOADMUSIC = 58;

    private static final int LAYOUT_FRAGMENTFORM = 59;

    private static final int LAYOUT_FRAGMENTMINE = 60;

    private static final int LAYOUT_FRAGMENTMULTIRV = 61;

    private static final int LAYOUT_FRAGMENTNETWORK = 62;

    private static final int LAYOUT_FRAGMENTNORAMLLAYOUT = 63;

    private static final int LAYOUT_FRAGMENTRANKITEMLAYOUT = 64;

    private static final int LAYOUT_FRAGMENTSEARCHMUSIC = 65;

    /**
     * The four tab-bar layouts take consecutive numbers 66 to 69, all in the second block. Each
     * has its own resource id, tag and binding class.
     */
    private static final int LAYOUT_FRAGMENTTABBAR1 = 66;

    private static final int LAYOUT_FRAGMENTTABBAR2 = 67;

    private static final int LAYOUT_FRAGMENTTABBAR3 = 68;

    private static final int LAYOUT_FRAGMENTTABBAR4 = 69;

    private static final int LAYOUT_FRAGMENTVIEWPAGER = 70;

    private static final int LAYOUT_ITEMCHAPTERLAYOUT = 71;

    private static final int LAYOUT_ITEMCHOOSEINSTRUMENT = 72;

    private static final int LAYOUT_ITEMCLASSSECTIONLAYOUT = 73;

    private static final int LAYOUT_ITEMMULTIHEAD = 74;

    private static final int LAYOUT_ITEMMULTIRVLEFT = 75;

    private static final int LAYOUT_ITEMMULTIRVRIGHT = 76;

    private static final int LAYOUT_ITEMNETWORK = 77;

    private static final int LAYOUT_ITEMSCANMIDIDEVICE = 78;

    private static final int LAYOUT_ITEMVIEWPAGER = 79;

    private static final int LAYOUT_LAYOUTCLASSCHAPTER = 80;

    private static final int LAYOUT_LAYOUTCONNECTFAILOPTION = 81;

    private static final int LAYOUT_LAYOUTCONNECTSTATE = 82;

    private static final int LAYOUT_LAYOUTDRUMOPTION = 83;

    private static final int LAYOUT_LAYOUTPIANOOPTION = 84;

    /**
     * Like LAYOUT_LAYOUTSTAFFPIANO and LAYOUT_POPUPCHANGETONE below, this number serves both a
     * portrait file and a layout-land file. The helper tells the two apart by tag.
     */
    private static final int LAYOUT_LAYOUTSTAFFDRUMKIT = 85;

    private static final int LAYOUT_LAYOUTSTAFFPIANO = 86;

    private static final int LAYOUT_LAYOUTTOOLBAR = 87;

    private static final int LAYOUT_POPUPACCOWAY = 88;

    private static final int LAYOUT_POPUPCHANGETONE = 89;

    private static final int LAYOUT_POPUPFOLLOWMODE = 90;

    private static final int LAYOUT_POPUPFOLLOWWAY = 91;

    private static final int LAYOUT_POPUPLOOP = 92;

    private static final int LAYOUT_POPUPMORE = 93;

    private static final int LAYOUT_POPUPSPEED = 94;

    /**
     * 95 is the highest number, and (95 - 1) / 50 = 1 keeps it in the second block. Numbers from
     * 101 upward would compute block 2, which has no case in getDataBinder's switch, so going
     * beyond 100 layouts needs a third helper and a third case.
     */
    private static final int LAYOUT_POPUPTRACK = 95;

    /**
     * Initial capacity 95 matches the 95 registrations below. Keys are R.layout resource ids and
     * values are the local numbers above. Resource ids are large and scattered, so this
     * indirection lets the helper switches work on small consecutive integers.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(95);

    static {
        // Runs once, when the class is initialized, so the table is complete before any
        // getDataBinder call. Each layout is registered once, even one with a landscape variant,
        // because both variants share a single resource id. A layout left out here gets 0 from
        // get, and this mapper never binds its views.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_phone, LAYOUT_ACTIVITYBINDPHONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buy_course, LAYOUT_ACTIVITYBUYCOURSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_language, LAYOUT_ACTIVITYCHANGELANGUAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_pwd, LAYOUT_ACTIVITYCHANGEPWD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_instrument, LAYOUT_ACTIVITYCHOOSEINSTRUMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_class_room_detail, LAYOUT_ACTIVITYCLASSROOMDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collection_detail_layout, LAYOUT_ACTIVITYCOLLECTIONDETAILLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_tab, LAYOUT_ACTIVITYCOMMONTAB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_connect_state, LAYOUT_ACTIVITYCONNECTSTATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_demo, LAYOUT_ACTIVITYDEMO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_kala_practice, LAYOUT_ACTIVITYKALAPRACTICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mall, LAYOUT_ACTIVITYMALL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_notification_list, LAYOUT_ACTIVITYMESSAGENOTIFICATIONLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_msg_detail, LAYOUT_ACTIVITYMSGDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_msg_list, LAYOUT_ACTIVITYMSGLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_music_detail_layout, LAYOUT_ACTIVITYMUSICDETAILLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_music_icon, LAYOUT_ACTIVITYMUSICICON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_focus, LAYOUT_ACTIVITYMYFOCUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_order, LAYOUT_ACTIVITYMYORDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay, LAYOUT_ACTIVITYPAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_psw, LAYOUT_ACTIVITYPSW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_publish, LAYOUT_ACTIVITYPUBLISH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rank_layout, LAYOUT_ACTIVITYRANKLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_midi_device, LAYOUT_ACTIVITYSCANMIDIDEVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_layout, LAYOUT_ACTIVITYSETTINGLAYOUT);
        // This single entry covers both the portrait and the layout-land file of
        // activity_staff_practice. The helper distinguishes the two only by comparing tags.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_staff_practice, LAYOUT_ACTIVITYSTAFFPRACTICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tab_bar, LAYOUT_ACTIVITYTABBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info_layout, LAYOUT_ACTIVITYUSERINFOLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_layout, LAYOUT_ACTIVITYVIDEOLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_layout, LAYOUT_ACTIVITYVIPLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.class_introduce_layout, LAYOUT_CLASSINTRODUCELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_activity_refresh_layout, LAYOUT_COMMONACTIVITYREFRESHLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_recycleview_layout, LAYOUT_COMMONRECYCLEVIEWLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_refresh_layout, LAYOUT_COMMONREFRESHLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_title_layout, LAYOUT_COMMONTITLELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_connect_state, LAYOUT_DIALOGCONNECTSTATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_export_staff, LAYOUT_DIALOGEXPORTSTAFF);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_instrument, LAYOUT_DIALOGINSTRUMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_introdution, LAYOUT_DIALOGINTRODUTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_kala_pause, LAYOUT_DIALOGKALAPAUSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_kala_score, LAYOUT_DIALOGKALASCORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_keyboard, LAYOUT_DIALOGKEYBOARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_practice_settings, LAYOUT_DIALOGPRACTICESETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_score, LAYOUT_DIALOGSCORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tip, LAYOUT_DIALOGTIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_vip_update, LAYOUT_DIALOGVIPUPDATE);
        // Registration follows the constant order, so R.layout.fragement_my_com is stored with
        // value 51. That is the first value the block arithmetic sends to
        // internalGetViewDataBinding1.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragement_my_com, LAYOUT_FRAGEMENTMYCOM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragement_my_music, LAYOUT_FRAGEMENTMYMUSIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_pager, LAYOUT_FRAGMENTBASEPAGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_class_comment, LAYOUT_FRAGMENTCLASSCOMMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_class_room_item_layout, LAYOUT_FRAGMENTCLASSROOMITEMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail, LAYOUT_FRAGMENTDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_download_class, LAYOUT_FRAGMENTDOWNLOADCLASS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_download_music, LAYOUT_FRAGMENTDOWNLOADMUSIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_form, LAYOUT_FRAGMENTFORM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_multi_rv, LAYOUT_FRAGMENTMULTIRV);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_network, LAYOUT_FRAGMENTNETWORK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_noraml_layout, LAYOUT_FRAGMENTNORAMLLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rank_item_layout, LAYOUT_FRAGMENTRANKITEMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_music, LAYOUT_FRAGMENTSEARCHMUSIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_bar_1, LAYOUT_FRAGMENTTABBAR1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_bar_2, LAYOUT_FRAGMENTTABBAR2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_bar_3, LAYOUT_FRAGMENTTABBAR3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_bar_4, LAYOUT_FRAGMENTTABBAR4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_viewpager, LAYOUT_FRAGMENTVIEWPAGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chapter_layout, LAYOUT_ITEMCHAPTERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose_instrument, LAYOUT_ITEMCHOOSEINSTRUMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_class_section_layout, LAYOUT_ITEMCLASSSECTIONLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_multi_head, LAYOUT_ITEMMULTIHEAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_multi_rv_left, LAYOUT_ITEMMULTIRVLEFT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_multi_rv_right, LAYOUT_ITEMMULTIRVRIGHT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_network, LAYOUT_ITEMNETWORK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_scan_midi_device, LAYOUT_ITEMSCANMIDIDEVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_viewpager, LAYOUT_ITEMVIEWPAGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_class_chapter, LAYOUT_LAYOUTCLASSCHAPTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_connect_fail_option, LAYOUT_LAYOUTCONNECTFAILOPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_connect_state, LAYOUT_LAYOUTCONNECTSTATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_drum_option, LAYOUT_LAYOUTDRUMOPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_piano_option, LAYOUT_LAYOUTPIANOOPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_staff_drumkit, LAYOUT_LAYOUTSTAFFDRUMKIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_staff_piano, LAYOUT_LAYOUTSTAFFPIANO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar, LAYOUT_LAYOUTTOOLBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_acco_way, LAYOUT_POPUPACCOWAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_change_tone, LAYOUT_POPUPCHANGETONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_follow_mode, LAYOUT_POPUPFOLLOWMODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_follow_way, LAYOUT_POPUPFOLLOWWAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_loop, LAYOUT_POPUPLOOP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_more, LAYOUT_POPUPMORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_speed, LAYOUT_POPUPSPEED);
        // Last registration. There must be one put call per constant, or some helper case can
        // never be reached.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_track, LAYOUT_POPUPTRACK);
    }

    /**
     * Builds the binding for a layout with a single root view. It returns null when layoutId is
     * not one of the 95 registered layouts, which tells the caller that this mapper does not
     * handle that layout. It throws RuntimeException when the view has no tag, and
     * IllegalArgumentException when the tag is not one the selected case accepts.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component,
            View view, int layoutId) {
        // get returns 0 for an unregistered resource id. For example, a layout that belongs to one
        // of the dependency modules yields 0, skips the block below and reaches return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read before dispatch because every case decides by it. Each case accepts
            // only tags of the form layout/<name>_0 or layout-land/<name>_0.
            final Object tag = view.getTag();
            if(tag == null) {
                // A missing tag is rejected the same way for every registered layout, before a
                // helper is chosen, so the helpers never receive a null tag.
                throw new RuntimeException("view must have a tag");
            }
            // Splits the local numbers into blocks of 50: 1 to 50 give 0, and 51 to 95 give 1. For
            // example, LAYOUT_DIALOGVIPUPDATE is 50, and (50 - 1) / 50 = 0. LAYOUT_FRAGEMENTMYCOM
            // is 51, and (51 - 1) / 50 = 1. Subtracting 1 first is what keeps 50 in the first
            // block instead of starting the second.
            switch((localizedLayoutId-1)/50) {
                case 0: {
                    // Block 0 covers LAYOUT_ACTIVITYBINDPHONE through LAYOUT_DIALOGVIPUPDATE,
                    // numbers 1 to 50.
                    return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
                }
                case 1: {
                    // Block 1 covers LAYOUT_FRAGEMENTMYCOM through LAYOUT_POPUPTRACK, numbers 51
                    // to 95.
                    return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
                }
            }
        }
        // Reached for unregistered resource ids. It would also be reached for a block number with
        // no case, which only local numbers above 100 could produce.
        return null;
    }

    /**
     * Overload for layouts whose content has several root views. It validates its input the same
     * way as the single-view version, but it builds no binding for any layout. Every path
     * therefore ends in null or in the missing-tag exception.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component,
            View[] views, int layoutId) {
        // Null or empty input returns null before any lookup, which is what keeps views[0] below
        // in bounds.
        if(views == null || views.length == 0) {
            return null;
        }
        // Uses the same translation as the single-view overload. An unregistered id skips the tag
        // check entirely and falls through to null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is inspected. For a registered layout, a first root
            // without a tag throws instead of returning null.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every path that does not throw returns null, including for registered layouts.
        return null;
    }

    /**
     * Reverse lookup from a root-view tag to the resource id of its layout. Both tags of a layout
     * with a landscape variant give the same id. For example, layout-land/popup_change_tone_0 and
     * layout/popup_change_tone_0 both return R.layout.popup_change_tone.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0, the same value an unknown tag produces, so callers cannot tell the
        // two cases apart.
        if (tag == null) {
            return 0;
        }
        // The first access to InnerLayoutIdLookup triggers its class initialization. The 99-entry
        // map is therefore built only when a tag lookup is first needed, not when
        // DataBinderMapperImpl loads.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The stored Integer is unboxed only after the null test, so a tag that is not in the map
        // returns 0 instead of throwing NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Turns a numeric binding-variable id into its name through InnerBrLookup. Only ids 0 to 3 are
     * known. Any other id, negative ones included, returns null because SparseArray.get gives null
     * for a missing key.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // As in getLayoutId, touching InnerBrLookup here is what first builds its table.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Returns one mapper per library module whose layouts also use data binding, so layouts this
     * class does not register can be resolved through them. Every call creates a new list and new
     * mapper instances. The initial capacity of 6 matches the six add calls.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
        // The first entry is the androidx data binding base-adapters mapper. The remaining five
        // come from the third-party libraries the project depends on.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
        result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
        result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
        result.add(new me.tatarka.bindingcollectionadapter2.viewpager2.DataBinderMapperImpl());
        return result;
    }

    /**
     * Handles local numbers 1 to 50. Each case constructs that layout's binding class only when
     * the tag equals the expected string exactly. Any other tag, including one that is not a
     * String, throws an IllegalArgumentException that names the layout and echoes the received
     * tag.
     */
    private  ViewDataBinding internalGetViewDataBinding0(
            DataBindingComponent component, View view, int internalId, Object tag) {
        switch(internalId) {
            case LAYOUT_ACTIVITYBINDPHONE: {
                // Calling equals on the string constant keeps the test null-safe and type-safe. A
                // tag of another type, such as an Integer, compares unequal and reaches the
                // exception instead of failing with a ClassCastException.
                if ("layout/activity_bind_phone_0".equals(tag)) {
                    return new ActivityBindPhoneBindingImpl(component, view);
                }
                // Throws instead of returning null because the resource id already matched this
                // layout, and a null result would hide the mismatch from the caller. The message
                // carries the received tag so the wrong value is visible.
                throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYBUYCOURSE: {
                if ("layout/activity_buy_course_0".equals(tag)) {
                    return new ActivityBuyCourseBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_buy_course is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYCHANGELANGUAGE: {
                if ("layout/activity_change_language_0".equals(tag)) {
                    return new ActivityChangeLanguageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_change_language is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYCHANGEPWD: {
                if ("layout/activity_change_pwd_0".equals(tag)) {
                    return new ActivityChangePwdBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_change_pwd is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYCHOOSEINSTRUMENT: {
                if ("layout/activity_choose_instrument_0".equals(tag)) {
                    return new ActivityChooseInstrumentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_choose_instrument is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYCLASSROOMDETAIL: {
                if ("layout/activity_class_room_detail_0".equals(tag)) {
                    return new ActivityClassRoomDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_class_room_detail is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYCOLLECTIONDETAILLAYOUT: {
                if ("layout/activity_collection_detail_layout_0".equals(tag)) {
                    return new ActivityCollectionDetailLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_collection_detail_layout is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYCOMMONTAB: {
                if ("layout/activity_common_tab_0".equals(tag)) {
                    return new ActivityCommonTabBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_common_tab is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYCONNECTSTATE: {
                if ("layout/activity_connect_state_0".equals(tag)) {
                    return new ActivityConnectStateBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_connect_state is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYDEMO: {
                if ("layout/activity_demo_0".equals(tag)) {
                    return new ActivityDemoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_demo is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYGUIDE: {
                if ("layout/activity_guide_0".equals(tag)) {
                    return new ActivityGuideBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYKALAPRACTICE: {
                if ("layout/activity_kala_practice_0".equals(tag)) {
                    return new ActivityKalaPracticeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_kala_practice is invalid. Received: " + tag);
            }
            // A case written for a new layout in this block keeps the same shape: one tag
            // comparison per resource file, then the throw.
            case LAYOUT_ACTIVITYLOGIN: {
                if ("layout/activity_login_0".equals(tag)) {
                    return new ActivityLoginBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYMALL: {
                if ("layout/activity_mall_0".equals(tag)) {
                    return new ActivityMallBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_mall is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYMESSAGENOTIFICATIONLIST: {
                if ("layout/activity_message_notification_list_0".equals(tag)) {
                    return new ActivityMessageNotificationListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_message_notification_list is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYMSGDETAIL: {
                if ("layout/activity_msg_detail_0".equals(tag)) {
                    return new ActivityMsgDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_msg_detail is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYMSGLIST: {
                if ("layout/activity_msg_list_0".equals(tag)) {
                    return new ActivityMsgListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_msg_list is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYMUSICDETAILLAYOUT: {
                if ("layout/activity_music_detail_layout_0".equals(tag)) {
                    return new ActivityMusicDetailLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_music_detail_layout is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYMUSICICON: {
                if ("layout/activity_music_icon_0".equals(tag)) {
                    return new ActivityMusicIconBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_music_icon is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYMYFOCUS: {
                if ("layout/activity_my_focus_0".equals(tag)) {
                    return new ActivityMyFocusBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_my_focus is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYMYORDER: {
                if ("layout/activity_my_order_0".equals(tag)) {
                    return new ActivityMyOrderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_my_order is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYPAY: {
                if ("layout/activity_pay_0".equals(tag)) {
                    return new ActivityPayBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_pay is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYPSW: {
                if ("layout/activity_psw_0".equals(tag)) {
                    return new ActivityPswBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_psw is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYPUBLISH: {
                if ("layout/activity_publish_0".equals(tag)) {
                    return new ActivityPublishBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_publish is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYRANKLAYOUT: {
                if ("layout/activity_rank_layout_0".equals(tag)) {
                    return new ActivityRankLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_rank_layout is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYREGISTER: {
                if ("layout/activity_register_0".equals(tag)) {
                    return new ActivityRegisterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYSCANMIDIDEVICE: {
                if ("layout/activity_scan_midi_device_0".equals(tag)) {
                    return new ActivityScanMidiDeviceBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_scan_midi_device is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYSEARCH: {
                if ("layout/activity_search_0".equals(tag)) {
                    return new ActivitySearchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYSETTINGLAYOUT: {
                if ("layout/activity_setting_layout_0".equals(tag)) {
                    return new ActivitySettingLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_setting_layout is invalid. Received: " + tag);
            }
            // This case accepts two tags. The portrait tag builds
            // ActivityStaffPracticeBindingImpl, and the layout-land tag builds
            // ActivityStaffPracticeBindingLandImpl. The same local number 30 can therefore yield
            // either class, depending on which file the root view came from.
            case LAYOUT_ACTIVITYSTAFFPRACTICE: {
                if ("layout/activity_staff_practice_0".equals(tag)) {
                    return new ActivityStaffPracticeBindingImpl(component, view);
                }
                // Here the landscape tag is tested second, while the other three dual layouts test
                // it first. The two strings can never both equal one tag, so the order does not
                // change the result.
                if ("layout-land/activity_staff_practice_0".equals(tag)) {
                    return new ActivityStaffPracticeBindingLandImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_staff_practice is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYTABBAR: {
                if ("layout/activity_tab_bar_0".equals(tag)) {
                    return new ActivityTabBarBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_tab_bar is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYUSERINFOLAYOUT: {
                if ("layout/activity_user_info_layout_0".equals(tag)) {
                    return new ActivityUserInfoLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_user_info_layout is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYVIDEOLAYOUT: {
                if ("layout/activity_video_layout_0".equals(tag)) {
                    return new ActivityVideoLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_video_layout is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYVIPLAYOUT: {
                if ("layout/activity_vip_layout_0".equals(tag)) {
                    return new ActivityVipLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_vip_layout is invalid. Received: " + tag);
            }
            case LAYOUT_CLASSINTRODUCELAYOUT: {
                if ("layout/class_introduce_layout_0".equals(tag)) {
                    return new ClassIntroduceLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for class_introduce_layout is invalid. Received: " + tag);
            }
            case LAYOUT_COMMONACTIVITYREFRESHLAYOUT: {
                if ("layout/common_activity_refresh_layout_0".equals(tag)) {
                    return new CommonActivityRefreshLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for common_activity_refresh_layout is invalid. Received: " + tag);
            }
            case LAYOUT_COMMONRECYCLEVIEWLAYOUT: {
                if ("layout/common_recycleview_layout_0".equals(tag)) {
                    return new CommonRecycleviewLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for common_recycleview_layout is invalid. Received: " + tag);
            }
            case LAYOUT_COMMONREFRESHLAYOUT: {
                if ("layout/common_refresh_layout_0".equals(tag)) {
                    return new CommonRefreshLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for common_refresh_layout is invalid. Received: " + tag);
            }
            case LAYOUT_COMMONTITLELAYOUT: {
                if ("layout/common_title_layout_0".equals(tag)) {
                    return new CommonTitleLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for common_title_layout is invalid. Received: " + tag);
            }
            // The dialog cases from 40 to 50 follow the single-tag pattern, since none of these
            // layouts has a landscape file.
            case LAYOUT_DIALOGCONNECTSTATE: {
                if ("layout/dialog_connect_state_0".equals(tag)) {
                    return new DialogConnectStateBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_connect_state is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOGEXPORTSTAFF: {
                if ("layout/dialog_export_staff_0".equals(tag)) {
                    return new DialogExportStaffBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_export_staff is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOGINSTRUMENT: {
                if ("layout/dialog_instrument_0".equals(tag)) {
                    return new DialogInstrumentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_instrument is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOGINTRODUTION: {
                if ("layout/dialog_introdution_0".equals(tag)) {
                    return new DialogIntrodutionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_introdution is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOGKALAPAUSE: {
                if ("layout/dialog_kala_pause_0".equals(tag)) {
                    return new DialogKalaPauseBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_kala_pause is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOGKALASCORE: {
                if ("layout/dialog_kala_score_0".equals(tag)) {
                    return new DialogKalaScoreBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_kala_score is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOGKEYBOARD: {
                if ("layout/dialog_keyboard_0".equals(tag)) {
                    return new DialogKeyboardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_keyboard is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOGPRACTICESETTINGS: {
                if ("layout/dialog_practice_settings_0".equals(tag)) {
                    return new DialogPracticeSettingsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_practice_settings is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOGSCORE: {
                if ("layout/dialog_score_0".equals(tag)) {
                    return new DialogScoreBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_score is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOGTIP: {
                if ("layout/dialog_tip_0".equals(tag)) {
                    return new DialogTipBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_tip is invalid. Received: " + tag);
            }
            // Last case of the first block. LAYOUT_DIALOGVIPUPDATE is 50, the highest number this
            // helper serves.
            case LAYOUT_DIALOGVIPUPDATE: {
                if ("layout/dialog_vip_update_0".equals(tag)) {
                    return new DialogVipUpdateBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_vip_update is invalid. Received: " + tag);
            }
        }
        // Reached only for an internalId with no case here. getDataBinder sends only numbers 1 to
        // 50, and each of those has a case, so every such call builds a binding or throws.
        return null;
    }

    /**
     * Handles local numbers 51 to 95 with the same pattern as internalGetViewDataBinding0: an
     * exact tag match builds the binding, and anything else throws IllegalArgumentException.
     */
    private  ViewDataBinding internalGetViewDataBinding1(
            DataBindingComponent component, View view, int internalId, Object tag) {
        switch(internalId) {
            // First case of the second block. Number 51 arrives here because (51 - 1) / 50 = 1.
            case LAYOUT_FRAGEMENTMYCOM: {
                if ("layout/fragement_my_com_0".equals(tag)) {
                    return new FragementMyComBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragement_my_com is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGEMENTMYMUSIC: {
                if ("layout/fragement_my_music_0".equals(tag)) {
                    return new FragementMyMusicBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragement_my_music is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTBASEPAGER: {
                if ("layout/fragment_base_pager_0".equals(tag)) {
                    return new FragmentBasePagerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_base_pager is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTCLASSCOMMENT: {
                if ("layout/fragment_class_comment_0".equals(tag)) {
                    return new FragmentClassCommentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_class_comment is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTCLASSROOMITEMLAYOUT: {
                if ("layout/fragment_class_room_item_layout_0".equals(tag)) {
                    return new FragmentClassRoomItemLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_class_room_item_layout is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTDETAIL: {
                if ("layout/fragment_detail_0".equals(tag)) {
                    return new FragmentDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_detail is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTDOWNLOADCLASS: {
                if ("layout/fragment_download_class_0".equals(tag)) {
                    return new FragmentDownloadClassBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_download_class is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTDOWNLOADMUSIC: {
                if ("layout/fragment_download_music_0".equals(tag)) {
                    return new FragmentDownloadMusicBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_download_music is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTFORM: {
                if ("layout/fragment_form_0".equals(tag)) {
                    return new FragmentFormBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_form is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTMINE: {
                if ("layout/fragment_mine_0".equals(tag)) {
                    return new FragmentMineBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTMULTIRV: {
                if ("layout/fragment_multi_rv_0".equals(tag)) {
                    return new FragmentMultiRvBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_multi_rv is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTNETWORK: {
                if ("layout/fragment_network_0".equals(tag)) {
                    return new FragmentNetworkBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_network is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTNORAMLLAYOUT: {
                if ("layout/fragment_noraml_layout_0".equals(tag)) {
                    return new FragmentNoramlLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_noraml_layout is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTRANKITEMLAYOUT: {
                if ("layout/fragment_rank_item_layout_0".equals(tag)) {
                    return new FragmentRankItemLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_rank_item_layout is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTSEARCHMUSIC: {
                if ("layout/fragment_search_music_0".equals(tag)) {
                    return new FragmentSearchMusicBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_search_music is invalid. Received: " + tag);
            }
            // Each tag is the layout name followed by _0, so the numbered layout
            // fragment_tab_bar_1 produces layout/fragment_tab_bar_1_0, with the layout's own digit
            // before the suffix.
            case LAYOUT_FRAGMENTTABBAR1: {
                if ("layout/fragment_tab_bar_1_0".equals(tag)) {
                    return new FragmentTabBar1BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_tab_bar_1 is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTTABBAR2: {
                if ("layout/fragment_tab_bar_2_0".equals(tag)) {
                    return new FragmentTabBar2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_tab_bar_2 is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTTABBAR3: {
                if ("layout/fragment_tab_bar_3_0".equals(tag)) {
                    return new FragmentTabBar3BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_tab_bar_3 is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTTABBAR4: {
                if ("layout/fragment_tab_bar_4_0".equals(tag)) {
                    return new FragmentTabBar4BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_tab_bar_4 is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTVIEWPAGER: {
                if ("layout/fragment_viewpager_0".equals(tag)) {
                    return new FragmentViewpagerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_viewpager is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMCHAPTERLAYOUT: {
                if ("layout/item_chapter_layout_0".equals(tag)) {
                    return new ItemChapterLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_chapter_layout is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMCHOOSEINSTRUMENT: {
                if ("layout/item_choose_instrument_0".equals(tag)) {
                    return new ItemChooseInstrumentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_choose_instrument is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMCLASSSECTIONLAYOUT: {
                if ("layout/item_class_section_layout_0".equals(tag)) {
                    return new ItemClassSectionLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_class_section_layout is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMMULTIHEAD: {
                if ("layout/item_multi_head_0".equals(tag)) {
                    return new ItemMultiHeadBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_multi_head is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMMULTIRVLEFT: {
                if ("layout/item_multi_rv_left_0".equals(tag)) {
                    return new ItemMultiRvLeftBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_multi_rv_left is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMMULTIRVRIGHT: {
                if ("layout/item_multi_rv_right_0".equals(tag)) {
                    return new ItemMultiRvRightBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_multi_rv_right is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMNETWORK: {
                if ("layout/item_network_0".equals(tag)) {
                    return new ItemNetworkBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_network is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMSCANMIDIDEVICE: {
                if ("layout/item_scan_midi_device_0".equals(tag)) {
                    return new ItemScanMidiDeviceBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_scan_midi_device is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMVIEWPAGER: {
                if ("layout/item_viewpager_0".equals(tag)) {
                    return new ItemViewpagerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_viewpager is invalid. Received: " + tag);
            }
            case LAYOUT_LAYOUTCLASSCHAPTER: {
                if ("layout/layout_class_chapter_0".equals(tag)) {
                    return new LayoutClassChapterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_class_chapter is invalid. Received: " + tag);
            }
            case LAYOUT_LAYOUTCONNECTFAILOPTION: {
                if ("layout/layout_connect_fail_option_0".equals(tag)) {
                    return new LayoutConnectFailOptionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_connect_fail_option is invalid. Received: " + tag);
            }
            case LAYOUT_LAYOUTCONNECTSTATE: {
                if ("layout/layout_connect_state_0".equals(tag)) {
                    return new LayoutConnectStateBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_connect_state is invalid. Received: " + tag);
            }
            case LAYOUT_LAYOUTDRUMOPTION: {
                if ("layout/layout_drum_option_0".equals(tag)) {
                    return new LayoutDrumOptionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_drum_option is invalid. Received: " + tag);
            }
            case LAYOUT_LAYOUTPIANOOPTION: {
                if ("layout/layout_piano_option_0".equals(tag)) {
                    return new LayoutPianoOptionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_piano_option is invalid. Received: " + tag);
            }
            // Tests the layout-land tag first. layout-land/layout_staff_drumkit_0 yields
            // LayoutStaffDrumkitBindingLandImpl, and layout/layout_staff_drumkit_0 yields
            // LayoutStaffDrumkitBindingImpl. Both tags share local number 85.
            case LAYOUT_LAYOUTSTAFFDRUMKIT: {
                if ("layout-land/layout_staff_drumkit_0".equals(tag)) {
                    return new LayoutStaffDrumkitBindingLandImpl(component, view);
                }
                if ("layout/layout_staff_drumkit_0".equals(tag)) {
                    return new LayoutStaffDrumkitBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_staff_drumkit is invalid. Received: " + tag);
            }
            // Same two-tag rule as the drum-kit case: the landscape file's root tag selects the
            // Land binding class under shared number 86.
            case LAYOUT_LAYOUTSTAFFPIANO: {
                if ("layout-land/layout_staff_piano_0".equals(tag)) {
                    return new LayoutStaffPianoBindingLandImpl(component, view);
                }
                if ("layout/layout_staff_piano_0".equals(tag)) {
                    return new LayoutStaffPianoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_staff_piano is invalid. Received: " + tag);
            }
            case LAYOUT_LAYOUTTOOLBAR: {
                if ("layout/layout_toolbar_0".equals(tag)) {
                    return new LayoutToolbarBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
            }
            case LAYOUT_POPUPACCOWAY: {
                if ("layout/popup_acco_way_0".equals(tag)) {
                    return new PopupAccoWayBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_acco_way is invalid. Received: " + tag);
            }
            // The fourth and last layout with a landscape variant, number 89. The two tags
            // accepted here must stay identical to the two popup_change_tone keys in
            // InnerLayoutIdLookup.
            case LAYOUT_POPUPCHANGETONE: {
                if ("layout-land/popup_change_tone_0".equals(tag)) {
                    return new PopupChangeToneBindingLandImpl(component, view);
                }
                if ("layout/popup_change_tone_0".equals(tag)) {
                    return new PopupChangeToneBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_change_tone is invalid. Received: " + tag);
            }
            case LAYOUT_POPUPFOLLOWMODE: {
                if ("layout/popup_follow_mode_0".equals(tag)) {
                    return new PopupFollowModeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_follow_mode is invalid. Received: " + tag);
            }
            case LAYOUT_POPUPFOLLOWWAY: {
                if ("layout/popup_follow_way_0".equals(tag)) {
                    return new PopupFollowWayBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_follow_way is invalid. Received: " + tag);
            }
            case LAYOUT_POPUPLOOP: {
                if ("layout/popup_loop_0".equals(tag)) {
                    return new PopupLoopBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_loop is invalid. Received: " + tag);
            }
            case LAYOUT_POPUPMORE: {
                if ("layout/popup_more_0".equals(tag)) {
                    return new PopupMoreBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_more is invalid. Received: " + tag);
            }
            case LAYOUT_POPUPSPEED: {
                if ("layout/popup_speed_0".equals(tag)) {
                    return new PopupSpeedBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_speed is invalid. Received: " + tag);
            }
            // Last case overall, number 95. A new layout would take 96 and a case in this helper,
            // and the block arithmetic stays valid up to 100.
            case LAYOUT_POPUPTRACK: {
                if ("layout/popup_track_0".equals(tag)) {
                    return new PopupTrackBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_track is invalid. Received: " + tag);
            }
        }
        // Reached only for a number with no case here. Every number from 51 to 95 has one.
        return null;
    }

    /**
     * Binding-variable names keyed by numeric id. Because it is a nested static class, it is
     * initialized on first access from convertBrIdToString, not when the outer class loads.
     */
    private static class InnerBrLookup {
        /**
         * Capacity 4 fits the four entries exactly.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(4);

        static {
            // Ids run consecutively from 0, so any id outside 0 to 3 misses the table and
            // convertBrIdToString returns null.
            sKeys.put(0, "_all");
            sKeys.put(1, "adapter");
            sKeys.put(2, "toolbarViewModel");
            sKeys.put(3, "viewModel");
        }
    }

    /**
     * Tag-to-resource-id map behind getLayoutId, built lazily on the first tag lookup. It holds 99
     * keys: a portrait tag for each of the 95 layouts, plus layout-land tags for
     * activity_staff_practice, layout_staff_drumkit, layout_staff_piano and popup_change_tone.
     */
    private static class InnerLayoutIdLookup {
        /**
         * The initial capacity of 99 equals the key count.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(99);

        static {
            // Each key must be exactly the tag string that the matching helper case compares
            // against. A typo on either side makes getLayoutId and getDataBinder disagree about
            // the same view.
            sKeys.put("layout/activity_bind_phone_0", R.layout.activity_bind_phone);
            sKeys.put("layout/activity_buy_course_0", R.layout.activity_buy_course);
            sKeys.put("layout/activity_change_language_0", R.layout.activity_change_language);
            sKeys.put("layout/activity_change_pwd_0", R.layout.activity_change_pwd);
            sKeys.put("layout/activity_choose_instrument_0", R.layout.activity_choose_instrument);
            sKeys.put("layout/activity_class_room_detail_0", R.layout.activity_class_room_detail);
            sKeys.put("layout/activity_collection_detail_layout_0", R.layout.activity_collection_detail_layout);
            sKeys.put("layout/activity_common_tab_0", R.layout.activity_common_tab);
            sKeys.put("layout/activity_connect_state_0", R.layout.activity_connect_state);
            sKeys.put("layout/activity_demo_0", R.layout.activity_demo);
            sKeys.put("layout/activity_guide_0", R.layout.activity_guide);
            sKeys.put("layout/activity_kala_practice_0", R.layout.activity_kala_practice);
            sKeys.put("layout/activity_login_0", R.layout.activity_login);
            sKeys.put("layout/activity_mall_0", R.layout.activity_mall);
            sKeys.put("layout/activity_message_notification_list_0", R.layout.activity_message_notification_list);
            sKeys.put("layout/activity_msg_detail_0", R.layout.activity_msg_detail);
            sKeys.put("layout/activity_msg_list_0", R.layout.activity_msg_list);
            sKeys.put("layout/activity_music_detail_layout_0", R.layout.activity_music_detail_layout);
            sKeys.put("layout/activity_music_icon_0", R.layout.activity_music_icon);
            sKeys.put("layout/activity_my_focus_0", R.layout.activity_my_focus);
            sKeys.put("layout/activity_my_order_0", R.layout.activity_my_order);
            sKeys.put("layout/activity_pay_0", R.layout.activity_pay);
            sKeys.put("layout/activity_psw_0", R.layout.activity_psw);
            sKeys.put("layout/activity_publish_0", R.layout.activity_publish);
            sKeys.put("layout/activity_rank_layout_0", R.layout.activity_rank_layout);
            sKeys.put("layout/activity_register_0", R.layout.activity_register);
            sKeys.put("layout/activity_scan_midi_device_0", R.layout.activity_scan_midi_device);
            sKeys.put("layout/activity_search_0", R.layout.activity_search);
            sKeys.put("layout/activity_setting_layout_0", R.layout.activity_setting_layout);
            sKeys.put("layout/activity_staff_practice_0", R.layout.activity_staff_practice);
            // Second key for the same layout. The landscape tag maps to the same resource id, so
            // getLayoutId cannot tell the orientations apart; only getDataBinder's tag comparison
            // does.
            sKeys.put("layout-land/activity_staff_practice_0", R.layout.activity_staff_practice);
            sKeys.put("layout/activity_tab_bar_0", R.layout.activity_tab_bar);
            sKeys.put("layout/activity_user_info_layout_0", R.layout.activity_user_info_layout);
            sKeys.put("layout/activity_video_layout_0", R.layout.activity_video_layout);
            sKeys.put("layout/activity_vip_layout_0", R.layout.activity_vip_layout);
            sKeys.put("layout/class_introduce_layout_0", R.layout.class_introduce_layout);
            sKeys.put("layout/common_activity_refresh_layout_0", R.layout.common_activity_refresh_layout);
            sKeys.put("layout/common_recycleview_layout_0", R.layout.common_recycleview_layout);
            sKeys.put("layout/common_refresh_layout_0", R.layout.common_refresh_layout);
            sKeys.put("layout/common_title_layout_0", R.layout.common_title_layout);
            sKeys.put("layout/dialog_connect_state_0", R.layout.dialog_connect_state);
            sKeys.put("layout/dialog_export_staff_0", R.layout.dialog_export_staff);
            sKeys.put("layout/dialog_instrument_0", R.layout.dialog_instrument);
            sKeys.put("layout/dialog_introdution_0", R.layout.dialog_introdution);
            sKeys.put("layout/dialog_kala_pause_0", R.layout.dialog_kala_pause);
            sKeys.put("layout/dialog_kala_score_0", R.layout.dialog_kala_score);
            sKeys.put("layout/dialog_keyboard_0", R.layout.dialog_keyboard);
            sKeys.put("layout/dialog_practice_settings_0", R.layout.dialog_practice_settings);
            sKeys.put("layout/dialog_score_0", R.layout.dialog_score);
            sKeys.put("layout/dialog_tip_0", R.layout.dialog_tip);
            sKeys.put("layout/dialog_vip_update_0", R.layout.dialog_vip_update);
            sKeys.put("layout/fragement_my_com_0", R.layout.fragement_my_com);
            sKeys.put("layout/fragement_my_music_0", R.layout.fragement_my_music);
            sKeys.put("layout/fragment_base_pager_0", R.layout.fragment_base_pager);
            sKeys.put("layout/fragment_class_comment_0", R.layout.fragment_class_comment);
            sKeys.put("layout/fragment_class_room_item_layout_0", R.layout.fragment_class_room_item_layout);
            sKeys.put("layout/fragment_detail_0", R.layout.fragment_detail);
            sKeys.put("layout/fragment_download_class_0", R.layout.fragment_download_class);
            sKeys.put("layout/fragment_download_music_0", R.layout.fragment_download_music);
            sKeys.put("layout/fragment_form_0", R.layout.fragment_form);
            sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
            sKeys.put("layout/fragment_multi_rv_0", R.layout.fragment_multi_rv);
            sKeys.put("layout/fragment_network_0", R.layout.fragment_network);
            sKeys.put("layout/fragment_noraml_layout_0", R.layout.fragment_noraml_layout);
            sKeys.put("layout/fragment_rank_item_layout_0", R.layout.fragment_rank_item_layout);
            sKeys.put("layout/fragment_search_music_0", R.layout.fragment_search_music);
            sKeys.put("layout/fragment_tab_bar_1_0", R.layout.fragment_tab_bar_1);
            sKeys.put("layout/fragment_tab_bar_2_0", R.layout.fragment_tab_bar_2);
            sKeys.put("layout/fragment_tab_bar_3_0", R.layout.fragment_tab_bar_3);
            sKeys.put("layout/fragment_tab_bar_4_0", R.layout.fragment_tab_bar_4);
            sKeys.put("layout/fragment_viewpager_0", R.layout.fragment_viewpager);
            sKeys.put("layout/item_chapter_layout_0", R.layout.item_chapter_layout);
            sKeys.put("layout/item_choose_instrument_0", R.layout.item_choose_instrument);
            sKeys.put("layout/item_class_section_layout_0", R.layout.item_class_section_layout);
            sKeys.put("layout/item_multi_head_0", R.layout.item_multi_head);
            sKeys.put("layout/item_multi_rv_left_0", R.layout.item_multi_rv_left);
            sKeys.put("layout/item_multi_rv_right_0", R.layout.item_multi_rv_right);
            sKeys.put("layout/item_network_0", R.layout.item_network);
            sKeys.put("layout/item_scan_midi_device_0", R.layout.item_scan_midi_device);
            sKeys.put("layout/item_viewpager_0", R.layout.item_viewpager);
            sKeys.put("layout/layout_class_chapter_0", R.layout.layout_class_chapter);
            sKeys.put("layout/layout_connect_fail_option_0", R.layout.layout_connect_fail_option);
            sKeys.put("layout/layout_connect_state_0", R.layout.layout_connect_state);
            sKeys.put("layout/layout_drum_option_0", R.layout.layout_drum_option);
            sKeys.put("layout/layout_piano_option_0", R.layout.layout_piano_option);
            // The landscape and portrait tags of layout_staff_drumkit both map to
            // R.layout.layout_staff_drumkit. The land key is put first here, as in the helper's
            // check order, though a HashMap ignores insertion order.
            sKeys.put("layout-land/layout_staff_drumkit_0", R.layout.layout_staff_drumkit);
            sKeys.put("layout/layout_staff_drumkit_0", R.layout.layout_staff_drumkit);
            // Both staff-piano tags resolve to R.layout.layout_staff_piano.
            sKeys.put("layout-land/layout_staff_piano_0", R.layout.layout_staff_piano);
            sKeys.put("layout/layout_staff_piano_0", R.layout.layout_staff_piano);
            sKeys.put("layout/layout_toolbar_0", R.layout.layout_toolbar);
            sKeys.put("layout/popup_acco_way_0", R.layout.popup_acco_way);
            // Both change-tone tags resolve to R.layout.popup_change_tone.
            sKeys.put("layout-land/popup_change_tone_0", R.layout.popup_change_tone);
            sKeys.put("layout/popup_change_tone_0", R.layout.popup_change_tone);
            sKeys.put("layout/popup_follow_mode_0", R.layout.popup_follow_mode);
            sKeys.put("layout/popup_follow_way_0", R.layout.popup_follow_way);
            sKeys.put("layout/popup_loop_0", R.layout.popup_loop);
            sKeys.put("layout/popup_more_0", R.layout.popup_more);
            sKeys.put("layout/popup_speed_0", R.layout.popup_speed);
            // Last key. HashMap.put replaces the value of a key that is already present, so
            // repeating a tag would keep only the later resource id and leave fewer than 99 keys.
            sKeys.put("layout/popup_track_0", R.layout.popup_track);
        }
    }
}
