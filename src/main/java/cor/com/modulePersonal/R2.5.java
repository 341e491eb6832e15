package cor.com.modulePersonal;

/**
 * Holds only public static final int fields with constant initializers, so Java copies each value
 * into the classes that use it when they are compiled. A changed value here takes effect in other
 * classes only after those classes are recompiled. Because the fields are constant expressions,
 * they can be used where a compile-time constant is required, such as annotation arguments and
 * switch case labels.
 */
public final class R2 {
  /**
   * Values in this class run without a gap from 1362 to 1775: 1775 - 1362 + 1 = 414 entries, one
   * per field. They rise by one in alphabetical name order. A name added in the middle therefore
   * has no free value unless every later entry is renumbered. No two fields share a value, so
   * reverse lookup from value to name is unambiguous.
   */
  public static final class drawable {
    /**
     * The lowest drawable value. Code that tests whether a value falls in the drawable range must
     * use 1362 to 1775 inclusive. Both ends would have to move together if entries were added or
     * removed.
     */
    public static final int abc_ab_share_pack_mtrl_alpha=1362;

    public static final int abc_action_bar_item_background_material=1363;

    public static final int abc_btn_borderless_material=1364;

    public static final int abc_btn_check_material=1365;

    public static final int abc_btn_check_material_anim=1366;

    public static final int abc_btn_check_to_on_mtrl_000=1367;

    public static final int abc_btn_check_to_on_mtrl_015=1368;

    public static final int abc_btn_colored_material=1369;

    public static final int abc_btn_default_mtrl_shape=1370;

    public static final int abc_btn_radio_material=1371;

    public static final int abc_btn_radio_material_anim=1372;

    public static final int abc_btn_radio_to_on_mtrl_000=1373;

    public static final int abc_btn_radio_to_on_mtrl_015=1374;

    public static final int abc_btn_switch_to_on_mtrl_00001=1375;

    public static final int abc_btn_switch_to_on_mtrl_00012=1376;

    public static final int abc_cab_background_internal_bg=1377;

    public static final int abc_cab_background_top_material=1378;

    public static final int abc_cab_background_top_mtrl_alpha=1379;

    public static final int abc_control_background_material=1380;

    public static final int abc_dialog_material_background=1381;

    public static final int abc_edit_text_material=1382;

    public static final int abc_ic_ab_back_material=1383;

    public static final int abc_ic_arrow_drop_right_black_24dp=1384;

    public static final int abc_ic_clear_material=1385;

    public static final int abc_ic_commit_search_api_mtrl_alpha=1386;

    public static final int abc_ic_go_search_api_material=1387;

    public static final int abc_ic_menu_copy_mtrl_am_alpha=1388;

    public static final int abc_ic_menu_cut_mtrl_alpha=1389;

    public static final int abc_ic_menu_overflow_material=1390;

    public static final int abc_ic_menu_paste_mtrl_am_alpha=1391;

    public static final int abc_ic_menu_selectall_mtrl_alpha=1392;

    public static final int abc_ic_menu_share_mtrl_alpha=1393;

    public static final int abc_ic_search_api_material=1394;

    public static final int abc_ic_star_black_16dp=1395;

    public static final int abc_ic_star_black_36dp=1396;

    public static final int abc_ic_star_black_48dp=1397;

    public static final int abc_ic_star_half_black_16dp=1398;

    public static final int abc_ic_star_half_black_36dp=1399;

    public static final int abc_ic_star_half_black_48dp=1400;

    public static final int abc_ic_voice_search_api_material=1401;

    public static final int abc_item_background_holo_dark=1402;

    public static final int abc_item_background_holo_light=1403;

    public static final int abc_list_divider_material=1404;

    public static final int abc_list_divider_mtrl_alpha=1405;

    public static final int abc_list_focused_holo=1406;

    public static final int abc_list_longpressed_holo=1407;

    public static final int abc_list_pressed_holo_dark=1408;

    public static final int abc_list_pressed_holo_light=1409;

    public static final int abc_list_selector_background_transition_holo_dark=1410;

    public static final int abc_list_selector_background_transition_holo_light=1411;

    public static final int abc_list_selector_disabled_holo_dark=1412;

    public static final int abc_list_selector_disabled_holo_light=1413;

    public static final int abc_list_selector_holo_dark=1414;

    public static final int abc_list_selector_holo_light=1415;

    public static final int abc_menu_hardkey_panel_mtrl_mult=1416;

    public static final int abc_popup_background_mtrl_mult=1417;

    public static final int abc_ratingbar_indicator_material=1418;

    public static final int abc_ratingbar_material=1419;

    public static final int abc_ratingbar_small_material=1420;

    public static final int abc_scrubber_control_off_mtrl_alpha=1421;

    public static final int abc_scrubber_control_to_pressed_mtrl_000=1422;

    public static final int abc_scrubber_control_to_pressed_mtrl_005=1423;

    public static final int abc_scrubber_primary_mtrl_alpha=1424;

    public static final int abc_scrubber_track_mtrl_alpha=1425;

    public static final int abc_seekbar_thumb_material=1426;

    public static final int abc_seekbar_tick_mark_material=1427;

    public static final int abc_seekbar_track_material=1428;

    public static final int abc_spinner_mtrl_am_alpha=1429;

    public static final int abc_spinner_textfield_background_material=1430;

    public static final int abc_switch_thumb_material=1431;

    public static final int abc_switch_track_mtrl_alpha=1432;

    public static final int abc_tab_indicator_material=1433;

    public static final int abc_tab_indicator_mtrl_alpha=1434;

    public static final int abc_text_cursor_material=1435;

    public static final int abc_text_select_handle_left_mtrl_dark=1436;

    public static final int abc_text_select_handle_left_mtrl_light=1437;

    public static final int abc_text_select_handle_middle_mtrl_dark=1438;

    public static final int abc_text_select_handle_middle_mtrl_light=1439;

    public static final int abc_text_select_handle_right_mtrl_dark=1440;

    public static final int abc_text_select_handle_right_mtrl_light=1441;

    public static final int abc_textfield_activated_mtrl_alpha=1442;

    public static final int abc_textfield_default_mtrl_alpha=1443;

    public static final int abc_textfield_search_activated_mtrl_alpha=1444;

    public static final int abc_textfield_search_default_mtrl_alpha=1445;

    public static final int abc_textfield_search_material=1446;

    /**
     * Kept in the same sequence as the others. Removing it would leave a hole at 1447 or force
     * every later drawable value down by one.
     */
    public static final int abc_vector_test=1447;

    public static final int audio_seekbar_progress=1448;

    public static final int avd_hide_password=1449;

    public static final int avd_show_password=1450;

    /**
     * Short names like this one and end below share the flat namespace of this class. A new
     * drawable with the same name cannot be added as a second field.
     */
    public static final int back=1451;

    public static final int back_btn_image=1452;

    public static final int bg_about_text=1453;

    public static final int bg_actionsheet_cancel=1454;

    public static final int bg_actionsheet_header=1455;

    public static final int bg_album_border=1456;

    public static final int bg_alertbutton_bottom=1457;

    public static final int bg_alertbutton_left=1458;

    public static final int bg_alertbutton_none=1459;

    public static final int bg_alertbutton_right=1460;

    public static final int bg_alertview_alert=1461;

    public static final int bg_dark_translucent=1462;

    public static final int bg_layer_list_custom_progress=1463;

    public static final int bg_me=1464;

    public static final int bg_selector_play_audio_nonius=1465;

    public static final int bg_selector_play_audio_par=1466;

    public static final int bg_shape_audio_control=1467;

    public static final int bg_shape_custom_progress_thumb=1468;

    public static final int bg_shape_session=1469;

    public static final int bg_snackbar=1470;

    public static final int bg_title=1471;

    public static final int bg_title_normal=1472;

    public static final int bg_title_pressed=1473;

    public static final int bg_video_control=1474;

    public static final int bg_wifi_button=1475;

    public static final int bt_bg_selector=1476;

    public static final int btn_back_selector=1477;

    public static final int btn_chat_delete_nomal=1478;

    public static final int btn_checkbox_checked_mtrl=1479;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=1480;

    public static final int btn_checkbox_selector=1481;

    public static final int btn_checkbox_unchecked_mtrl=1482;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=1483;

    public static final int btn_green_selector_rectangle=1484;

    public static final int btn_radio_off_mtrl=1485;

    public static final int btn_radio_off_to_on_mtrl_animation=1486;

    public static final int btn_radio_on_mtrl=1487;

    public static final int btn_radio_on_to_off_mtrl_animation=1488;

    public static final int btn_record_play_nomal=1489;

    public static final int btn_record_play_passed=1490;

    public static final int btn_record_start_nomal=1491;

    public static final int btn_record_start_passed=1492;

    public static final int btn_record_stop_nomal=1493;

    public static final int btn_record_stop_passed=1494;

    /**
     * Although the name says color, this entry is declared in drawable with value 1495. Lookups
     * must go through drawable, not a color group.
     */
    public static final int button_text_color=1495;

    public static final int center_item_click_xml_selector=1496;

    public static final int check_single_btn=1497;

    public static final int checkbox_btn=1498;

    public static final int collection_location=1499;

    public static final int collection_video_icon=1500;

    public static final int color_cursor=1501;

    public static final int common_ok_button_down=1502;

    public static final int common_ok_button_normal=1503;

    public static final int custom_loc=1504;

    public static final int design_bottom_navigation_item_background=1505;

    public static final int design_fab_background=1506;

    public static final int design_ic_visibility=1507;

    public static final int design_ic_visibility_off=1508;

    public static final int design_password_eye=1509;

    public static final int design_snackbar_background=1510;

    public static final int dialog_bg=1511;

    public static final int dialog_open_bg=1512;

    public static final int divider_gray=1513;

    public static final int ease_chat_video_mask_to=1514;

    public static final int ease_video_download_btn_nor=1515;

    public static final int edittext_cursor=1516;

    public static final int em_empty_photo=1517;

    /**
     * Value 1518 sits between em_empty_photo (1517) and engine_scroller_thumb_hor (1519), which
     * follows from the alphabetical ordering.
     */
    public static final int end=1518;

    public static final int engine_scroller_thumb_hor=1519;

    public static final int engine_scroller_thumb_ver=1520;

    public static final int grasp_flag=1521;

    public static final int grasp_trace_line=1522;

    public static final int ic_ablum_white=1523;

    public static final int ic_add_gray=1524;

    public static final int ic_add_white=1525;

    public static final int ic_album_black=1526;

    public static final int ic_app_load=1527;

    public static final int ic_arrow_back=1528;

    public static final int ic_arrow_down_black=1529;

    public static final int ic_arrow_right_black=1530;

    public static final int ic_arrow_right_blue=1531;

    public static final int ic_arrow_right_gray=1532;

    public static final int ic_back_black=1533;

    public static final int ic_back_white=1534;

    public static final int ic_batch_black=1535;

    public static final int ic_call_white=1536;

    public static final int ic_camera_black=1537;

    public static final int ic_card_white=1538;

    public static final int ic_checkbox_normal=1539;

    public static final int ic_checkbox_pressed=1540;

    public static final int ic_choice_green=1541;

    public static final int ic_close_black=1542;

    public static final int ic_default_head=1543;

    public static final int ic_default_img=1544;

    public static final int ic_delete_black=1545;

    public static final int ic_delete_white=1546;

    public static final int ic_discuss_group=1547;

    public static final int ic_disturb=1548;

    public static final int ic_edit_black=1549;

    public static final int ic_edit_blue=1550;

    public static final int ic_edit_clear=1551;

    public static final int ic_edit_orange=1552;

    public static final int ic_edit_white=1553;

    public static final int ic_edt_clear=1554;

    public static final int ic_emp_collect_normal=1555;

    public static final int ic_emp_collect_pressed=1556;

    public static final int ic_file_assistant_new=1557;

    public static final int ic_file_gray=1558;

    public static final int ic_fix_group=1559;

    public static final int ic_frequent_contacts=1560;

    public static final int ic_goback=1561;

    public static final int ic_gotop_black=1562;

    public static final int ic_im_chat_checked=1563;

    public static final int ic_im_chat_unchecked=1564;

    public static final int ic_im_main_pc=1565;

    public static final int ic_im_msg_num=1566;

    public static final int ic_calnelor_blue=1567;

    public static final int ic_calnelor_light=1568;

    public static final int ic_language_check=1569;

    public static final int ic_language_uncheck=1570;

    public static final int ic_launcher=1571;

    public static final int ic_link_blue=1572;

    public static final int ic_list_arrow=1573;

    public static final int ic_list_checked=1574;

    public static final int ic_list_go2=1575;

    public static final int ic_list_man_circle=1576;

    public static final int ic_list_unchecked=1577;

    public static final int ic_loading_white=1578;

    public static final int ic_location_blue=1579;

    public static final int ic_more_file=1580;

    public static final int ic_more_gray=1581;

    public static final int ic_more_product=1582;

    public static final int ic_mtrl_chip_checked_black=1583;

    public static final int ic_mtrl_chip_checked_circle=1584;

    public static final int ic_mtrl_chip_close_circle=1585;

    public static final int ic_navi_blue=1586;

    public static final int ic_no_collection=1587;

    public static final int ic_no_emp=1588;

    public static final int ic_no_product=1589;

    public static final int ic_notice_gray=1590;

    public static final int ic_option_tupian=1591;

    public static final int ic_option_wenjian=1592;

    public static final int ic_option_zhao=1593;

    public static final int ic_org=1594;

    public static final int ic_pause=1595;

    public static final int ic_play=1596;

    public static final int ic_position_black=1597;

    public static final int ic_publish_deleted=1598;

    public static final int ic_pwd_display=1599;

    public static final int ic_pwd_hidden=1600;

    public static final int ic_qrcode=1601;

    public static final int ic_qrcode_black=1602;

    public static final int ic_right_black=1603;

    public static final int ic_right_into_white=1604;

    public static final int ic_scan_null=1605;

    public static final int ic_search_black=1606;

    public static final int ic_search_blue=1607;

    public static final int ic_search_gray=1608;

    public static final int ic_searchbar_search=1609;

    public static final int ic_selected=1610;

    public static final int ic_selected_already=1611;

    public static final int ic_selected_batch=1612;

    public static final int ic_setting_avatar=1613;

    public static final int ic_setting_company=1614;

    public static final int ic_setting_department=1615;

    public static final int ic_setting_email=1616;

    public static final int ic_setting_mobile_phone=1617;

    public static final int ic_setting_name=1618;

    public static final int ic_setting_position=1619;

    public static final int ic_setting_superior=1620;

    public static final int ic_setting_telphone=1621;

    public static final int ic_settings_account=1622;

    public static final int ic_settings_black=1623;

    public static final int ic_settings_blue=1624;

    public static final int ic_settings_checkversion=1625;

    public static final int ic_settings_clear_cache=1626;

    public static final int ic_settings_emploee=1627;

    public static final int ic_settings_exit=1628;

    public static final int ic_settings_language=1629;

    public static final int ic_settings_manager=1630;

    public static final int ic_settings_msg=1631;

    public static final int ic_settings_phone=1632;

    public static final int ic_settings_pwd=1633;

    public static final int ic_settings_security=1634;

    public static final int ic_share_black=1635;

    public static final int ic_share_logo=1636;

    public static final int ic_share_qq=1637;

    public static final int ic_share_wechat=1638;

    public static final int ic_share_white=1639;

    public static final int ic_signature_edit=1640;

    public static final int ic_sms_disabled=1641;

    public static final int ic_sms_enabled=1642;

    public static final int ic_spinner_white=1643;

    public static final int ic_success_blue=1644;

    public static final int ic_sys_msg=1645;

    public static final int ic_tab_white=1646;

    public static final int ic_title_btn_back=1647;

    public static final int ic_unselect=1648;

    public static final int ic_unselect_batch=1649;

    public static final int ic_warn_gray=1650;

    public static final int ic_white_right=1651;

    public static final int ic_yes_blue=1652;

    public static final int icon_affirm_selected=1653;

    public static final int icon_ebook=1654;

    public static final int icon_excel=1655;

    public static final int icon_find_phone=1656;

    public static final int icon_image=1657;

    public static final int icon_me_normal=1658;

    public static final int icon_me_press=1659;

    public static final int icon_music=1660;

    public static final int icon_other=1661;

    public static final int icon_pdf=1662;

    public static final int icon_point_more=1663;

    public static final int icon_ppt=1664;

    public static final int icon_search_no_result=1665;

    public static final int icon_video=1666;

    public static final int icon_weather_shower=1667;

    public static final int icon_word=1668;

    public static final int icon_zip=1669;

    public static final int im_ic_member_delete=1670;

    public static final int img_default_pic_new=1671;

    public static final int ios_back_drawable=1672;

    public static final int ios_thumb=1673;

    public static final int ios_thumb_disable=1674;

    public static final int ios_thumb_selector=1675;

    public static final int item_click_xml_selector=1676;

    public static final int jm_alert_dialog_bg=1677;

    public static final int jz_add_volume=1678;

    public static final int jz_back_tiny_normal=1679;

    public static final int jz_back_tiny_pressed=1680;

    public static final int jz_backward_icon=1681;

    public static final int jz_bottom_bg=1682;

    public static final int jz_bottom_progress=1683;

    public static final int jz_bottom_seek_progress=1684;

    public static final int jz_bottom_seek_thumb=1685;

    public static final int jz_brightness_video=1686;

    public static final int jz_clarity_popwindow_bg=1687;

    public static final int jz_click_back_tiny_selector=1688;

    public static final int jz_click_pause_selector=1689;

    public static final int jz_click_play_selector=1690;

    public static final int jz_click_replay_selector=1691;

    public static final int jz_close_volume=1692;

    public static final int jz_dialog_progress=1693;

    public static final int jz_dialog_progress_bg=1694;

    public static final int jz_enlarge=1695;

    public static final int jz_forward_icon=1696;

    public static final int jz_loading=1697;

    public static final int jz_loading_bg=1698;

    public static final int jz_pause_normal=1699;

    public static final int jz_pause_pressed=1700;

    public static final int jz_play_normal=1701;

    public static final int jz_play_pressed=1702;

    public static final int jz_restart_normal=1703;

    public static final int jz_restart_pressed=1704;

    public static final int jz_seek_thumb_normal=1705;

    public static final int jz_seek_thumb_pressed=1706;

    public static final int jz_shrink=1707;

    public static final int jz_title_bg=1708;

    /**
     * This run of 67 entries uses a three-digit numeric suffix. The value equals 1709 plus the
     * suffix: k_n_d_f000 is 1709, k_n_d_f010 is 1719, k_n_d_f066 is 1775. A loop that builds these
     * values from an index depends on the run staying contiguous and ordered. It also depends on
     * the suffix staying zero-padded to three digits, so that alphabetical order matches numeric
     * order.
     */
    public static final int k_n_d_f000=1709;

    public static final int k_n_d_f001=1710;

    public static final int k_n_d_f002=1711;

    public static final int k_n_d_f003=1712;

    public static final int k_n_d_f004=1713;

    public static final int k_n_d_f005=1714;

    public static final int k_n_d_f006=1715;

    public static final int k_n_d_f007=1716;

    public static final int k_n_d_f008=1717;

    public static final int k_n_d_f009=1718;

    public static final int k_n_d_f010=1719;

    public static final int k_n_d_f011=1720;

    public static final int k_n_d_f012=1721;

    public static final int k_n_d_f013=1722;

    public static final int k_n_d_f014=1723;

    public static final int k_n_d_f015=1724;

    public static final int k_n_d_f016=1725;

    public static final int k_n_d_f017=1726;

    public static final int k_n_d_f018=1727;

    public static final int k_n_d_f019=1728;

    public static final int k_n_d_f020=1729;

    public static final int k_n_d_f021=1730;

    public static final int k_n_d_f022=1731;

    public static final int k_n_d_f023=1732;

    public static final int k_n_d_f024=1733;

    public static final int k_n_d_f025=1734;

    public static final int k_n_d_f026=1735;

    public static final int k_n_d_f027=1736;

    public static final int k_n_d_f028=1737;

    public static final int k_n_d_f029=1738;

    public static final int k_n_d_f030=1739;

    public static final int k_n_d_f031=1740;

    public static final int k_n_d_f032=1741;

    public static final int k_n_d_f033=1742;

    public static final int k_n_d_f034=1743;

    public static final int k_n_d_f035=1744;

    public static final int k_n_d_f036=1745;

    public static final int k_n_d_f037=1746;

    public static final int k_n_d_f038=1747;

    public static final int k_n_d_f039=1748;

    public static final int k_n_d_f040=1749;

    public static final int k_n_d_f041=1750;

    public static final int k_n_d_f042=1751;

    public static final int k_n_d_f043=1752;

    public static final int k_n_d_f044=1753;

    public static final int k_n_d_f045=1754;

    public static final int k_n_d_f046=1755;

    public static final int k_n_d_f047=1756;

    public static final int k_n_d_f048=1757;

    public static final int k_n_d_f049=1758;

    public static final int k_n_d_f050=1759;

    public static final int k_n_d_f051=1760;

    public static final int k_n_d_f052=1761;

    public static final int k_n_d_f053=1762;

    public static final int k_n_d_f054=1763;

    public static final int k_n_d_f055=1764;

    public static final int k_n_d_f056=1765;

    public static final int k_n_d_f057=1766;

    public static final int k_n_d_f058=1767;

    public static final int k_n_d_f059=1768;

    public static final int k_n_d_f060=1769;

    public static final int k_n_d_f061=1770;

    public static final int k_n_d_f062=1771;

    public static final int k_n_d_f063=1772;

    public static final int k_n_d_f064=1773;

    public static final int k_n_d_f065=1774;

    /**
     * The last drawable entry and the highest drawable value, 1775. Any range check on drawable
     * values ends here.
     */
    public static final int k_n_d_f066=1775;

  }

  /**
   * Values here run without a gap from 2675 to 2699, 25 entries, again in alphabetical name order.
   * They do not continue from the drawable range, which ends at 1775. The two ranges do not
   * overlap, so a value maps to exactly one field across both nested classes.
   */
  public static final class id {
    /**
     * The lowest id value. This and the next field differ only in their suffix and take the
     * consecutive values 2675 and 2676.
     */
    public static final int v_div_btn_neutral=2675;

    public static final int v_div_btn_positive=2676;

    public static final int video_icon=2677;

    public static final int viewBlank=2678;

    public static final int viewHeader=2679;

    public static final int viewHook=2680;

    public static final int viewStubHorizontal=2681;

    public static final int viewStubVertical=2682;

    public static final int view_calendar_cancel=2683;

    public static final int view_calendar_ok=2684;

    public static final int view_indicator=2685;

    public static final int view_offset_helper=2686;

    public static final int view_thumb=2687;

    /**
     * viewfinderView (2688) and viewfinder_view (2689) are separate fields with separate values.
     * Code that finds a view by one of them will not match a view tagged with the other.
     */
    public static final int viewfinderView=2688;

    public static final int viewfinder_view=2689;

    /**
     * Named like a visibility state but holds 2690 as an id. It is not interchangeable with the
     * visibility constants of the Android View class and must not be passed where a visibility
     * flag is expected.
     */
    public static final int visible=2690;

    public static final int volume_image_tip=2691;

    public static final int volume_progressbar=2692;

    public static final int vp_base_app=2693;

    public static final int wiget_tv_progress_path=2694;

    /**
     * wrap (2695) and wrap_content (2696) are distinct ids one apart. Swapping them compiles
     * without error but refers to a different entry.
     */
    public static final int wrap=2695;

    public static final int wrap_content=2696;

    public static final int year=2697;

    public static final int year_layout=2698;

    /**
     * The last and highest id value, 2699. Entries named year, year_layout and year_view hold
     * 2697, 2698 and 2699 in that order.
     */
    public static final int year_view=2699;

  }
}
