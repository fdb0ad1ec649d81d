package com.alvevex.app;

public final class R {
  private R() {}

  public static final class id {
    public static int autocompleteFragmentChoose = 0x7f0a006d;

    public static int bottomBox = 0x7f0a007d;

    public static int bottomButton = 0x7f0a007e;

    public static int cardSearch = 0x7f0a009b;

    public static int img_close = 0x7f0a0199;

    public static int iv = 0x7f0a01a5;

    public static int llParent = 0x7f0a01b5;

    public static int mapChoose = 0x7f0a01bd;

    public static int rel_top = 0x7f0a0265;

    public static int rl_search = 0x7f0a026d;

    public static int topBar = 0x7f0a0302;

    public static int txt_camera = 0x7f0a0312;

    public static int txt_gallary = 0x7f0a0313;

    private id() {}
  }

  public static final class color {
    public static int black = 0x7f060021;

    public static int colorPrimary = 0x7f060034;

    public static int ic_launcher_background = 0x7f060078;

    public static int splashBackground = 0x7f060531;

    public static int transparent = 0x7f060587;

    public static int whiteColor = 0x7f060597;

    private color() {}
  }

  public static final class drawable {
    public static int camera__1__1 = 0x7f080092;

    public static int ic_closed_sheet = 0x7f080109;

    public static int ic_launcher_background = 0x7f08010d;

    public static int ic_profile = 0x7f080119;

    public static int map_pin = 0x7f080128;

    public static int mcv_action_next = 0x7f080133;

    public static int splash_window_background = 0x7f080172;

    public static int vector__2_ = 0x7f08023c;

    private drawable() {}
  }

  public static final class layout {
    public static int activity_choose_location = 0x7f0d001c;

    public static int bottom_sheet_gallery_picker = 0x7f0d001d;

    private layout() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 0x7f100000;

    public static int ic_launcher_foreground = 0x7f100001;

    public static int ic_launcher_round = 0x7f100002;

    private mipmap() {}
  }

  public static final class string {
    public static int MAPS_API_KEY = 0x7f130000;

    public static int app_name = 0x7f130021;

    public static int camera_permission_heading = 0x7f13002f;

    public static int camera_permission_title = 0x7f130030;

    public static int cancel = 0x7f130031;

    public static int default_notification_channel_id = 0x7f13004c;

    public static int exit = 0x7f130051;

    public static int location_permission_heading = 0x7f130094;

    public static int location_permission_title = 0x7f130095;

    public static int no = 0x7f130145;

    public static int notification_permission_denied_please_enable_from_application_setting_page = 0x7f130147;

    public static int notification_permission_is_not_provided_need_this_permission_for_smooth_user_experience = 0x7f130148;

    public static int ok = 0x7f130149;

    public static int only_uae_address = 0x7f13014a;

    public static int payment_cancel = 0x7f130150;

    public static int payment_failed = 0x7f130151;

    public static int settings = 0x7f130161;

    public static int show_notification_permission = 0x7f130162;

    public static int storage_permission_heading = 0x7f13016a;

    public static int storage_permission_title = 0x7f13016b;

    public static int yes = 0x7f13032d;

    private string() {}
  }

  public static final class style {
    public static int BottomSheetDialogTheme = 0x7f14012d;

    public static int CustomAutocompleteFragment = 0x7f140131;

    public static int CustomBottomSheetStyle = 0x7f140132;

    public static int Theme_Alvevex = 0x7f1402db;

    public static int Theme_Alvevex_Splash = 0x7f1402dc;

    private style() {}
  }

  public static final class xml {
    public static int file_paths = 0x7f160000;

    private xml() {}
  }
}
