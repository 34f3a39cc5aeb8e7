package com.midenix.theme.black;

public final class R {
  public static final class attr {
    public static final int matchChildWidth=0x7f010000;
  }
  public static final class anim {
    public static final int pophide_anim=0x7f040000;
    public static final int popshow_anim=0x7f040001;
  }
  public static final class bool {
    public static final int default_circle_indicator_centered=0x7f080000;
    public static final int default_circle_indicator_snap=0x7f080001;
    public static final int launchertheme_shortcut_created=0x7f080002;
  }
  public static final class color {
    public static final int back_bg_pressed=0x7f050003;
    public static final int common_title=0x7f050004;
    public static final int default_circle_indicator_fill_color=0x7f05000a;
    public static final int default_circle_indicator_stroke_color=0x7f05000b;
    public static final int halftransparent=0x7f050001;
    public static final int share_title=0x7f050009;
    public static final int theme_apply_normal=0x7f050005;
    public static final int theme_apply_pressed=0x7f050006;
    public static final int theme_more_normal=0x7f050007;
    public static final int theme_more_v21_pressed=0x7f050008;
    public static final int transparent=0x7f050000;
    public static final int white=0x7f050002;
  }
  public static final class dimen {
    public static final int activity_horizontal_margin=0x7f070002;
    public static final int activity_vertical_margin=0x7f070003;
    public static final int common_round_corner=0x7f070004;
    public static final int default_circle_indicator_radius=0x7f070001;
    public static final int default_circle_indicator_stroke_width=0x7f070000;
  }
  public static final class drawable {
    public static final int all_apps_button=0x7f020000;
    public static final int arrow=0x7f020001;
    public static final int browser=0x7f020002;
    public static final int calculator=0x7f020003;
    public static final int calendar=0x7f020004;
    public static final int camera=0x7f020005;
    public static final int clock=0x7f020006;
    public static final int contacts=0x7f020007;
    public static final int default_wallpaper=0x7f020008;
    public static final int default_wallpaper_thumbnail=0x7f020009;
    public static final int downloads=0x7f02000a;
    public static final int email=0x7f02000b;
    public static final int facebook=0x7f02000c;
    public static final int gallery=0x7f02000d;
    public static final int googlechrome=0x7f02000e;
    public static final int googledrive=0x7f02000f;
    public static final int googleearth=0x7f020010;
    public static final int googlehangouts=0x7f020011;
    public static final int googlemail=0x7f020012;
    public static final int googlemaps=0x7f020013;
    public static final int googlephotos=0x7f020014;
    public static final int googleplus=0x7f020015;
    public static final int googlesearch=0x7f020016;
    public static final int googlesettings=0x7f020017;
    public static final int googlewallet=0x7f020018;
    public static final int ic_facebook=0x7f020019;
    public static final int ic_line=0x7f02001a;
    public static final int ic_solo=0x7f02001b;
    public static final int ic_weixin=0x7f02001c;
    public static final int ic_whatsapp=0x7f02001d;
    public static final int icon=0x7f02001e;
    public static final int iconback=0x7f02001f;
    public static final int iconback2=0x7f020020;
    public static final int iconback3=0x7f020021;
    public static final int iconmask=0x7f020022;
    public static final int iconupon=0x7f020023;
    public static final int messaging=0x7f020024;
    public static final int moviestudio=0x7f020025;
    public static final int navigation=0x7f020026;
    public static final int newsandweather=0x7f020027;
    public static final int phone=0x7f020028;
    public static final int places=0x7f020029;
    public static final int playgames=0x7f02002a;
    public static final int playmovies=0x7f02002b;
    public static final int playmusic=0x7f02002c;
    public static final int playnewsstand=0x7f02002d;
    public static final int playstore=0x7f02002e;
    public static final int selector_theme_apply_bg=0x7f02002f;
    public static final int selector_theme_share_bg=0x7f020030;
    public static final int settings=0x7f020031;
    public static final int share_wallpaper_normal=0x7f020032;
    public static final int theme_apply_border_normal=0x7f020033;
    public static final int theme_apply_border_pressed=0x7f020034;
    public static final int theme_indicator_selected=0x7f020035;
    public static final int theme_indicator_unselected=0x7f020036;
    public static final int theme_preview1=0x7f020037;
    public static final int theme_preview2=0x7f020038;
    public static final int twitter=0x7f020039;
    public static final int voicesearch=0x7f02003a;
    public static final int youtube=0x7f02003b;
  }
  public static final class id {
    public static final int applying_progress_layout=0x7f0b000c;
    public static final int ic_sololauncher=0x7f0b000e;
    public static final int indicator_first=0x7f0b0009;
    public static final int indicator_second=0x7f0b000a;
    public static final int page_item_img=0x7f0b0010;
    public static final int page_layout=0x7f0b0007;
    public static final int page_preview_item_img=0x7f0b0011;
    public static final int preview_pager=0x7f0b0005;
    public static final int share_facebook_layout=0x7f0b0012;
    public static final int share_line_layout=0x7f0b0014;
    public static final int share_wechat_layout=0x7f0b0013;
    public static final int share_whatsapp_layout=0x7f0b0015;
    public static final int solo_download_txv=0x7f0b000f;
    public static final int theme_ads_layout=0x7f0b0004;
    public static final int theme_apply_btn=0x7f0b000b;
    public static final int theme_banner_indicator=0x7f0b0006;
    public static final int theme_bottom_layout=0x7f0b0008;
    public static final int theme_pager=0x7f0b000d;
    public static final int theme_share_icon=0x7f0b0002;
    public static final int theme_share_layout=0x7f0b0001;
    public static final int title_tv=0x7f0b0003;
    public static final int toolbar_layout=0x7f0b0000;
  }
  public static final class integer {
    public static final int default_circle_indicator_orientation=0x7f060000;
    public static final int google_play_services_version=0x7f060001;
  }
  public static final class layout {
    public static final int activity_main=0x7f030000;
    public static final int activity_themepreview=0x7f030001;
    public static final int download_dialog=0x7f030002;
    public static final int item_page=0x7f030003;
    public static final int item_preview_page=0x7f030004;
    public static final int super_dialog=0x7f030005;
  }
  public static final class string {
    public static final int app_name=0x7f090004;
    public static final int download=0x7f090006;
    public static final int download_confirm=0x7f09000b;
    public static final int launchertheme_shortcut_coordinate=0x7f090002;
    public static final int launchertheme_shortcut_intent=0x7f090001;
    public static final int launchertheme_shortcut_name=0x7f090000;
    public static final int market_not_found=0x7f090007;
    public static final int share_content=0x7f09000a;
    public static final int share_title=0x7f090009;
    public static final int solo_launcher=0x7f090003;
    public static final int theme_apply=0x7f090005;
    public static final int waiting=0x7f090008;
  }
  public static final class style {
    public static final int AppBaseTheme=0x7f0a0000;
    public static final int AppTheme=0x7f0a0001;
    public static final int Dialog=0x7f0a0003;
    public static final int popupAnimation=0x7f0a0002;
  }
  public static final class styleable {
    /** Attributes that can be used with a MultiViewPager.
       <p>Includes the following attributes:</p>
       <table>
       <colgroup align="left" />
       <colgroup align="left" />
       <tr><th>Attribute</th><th>Description</th></tr>
       <tr><td><code>{@link #MultiViewPager_android_maxWidth com.midenix.theme.black:android_maxWidth}</code></td><td></td></tr>
       <tr><td><code>{@link #MultiViewPager_android_maxHeight com.midenix.theme.black:android_maxHeight}</code></td><td></td></tr>
       <tr><td><code>{@link #MultiViewPager_matchChildWidth com.midenix.theme.black:matchChildWidth}</code></td><td></td></tr>
       </table>
       @see #MultiViewPager_android_maxWidth
       @see #MultiViewPager_android_maxHeight
       @see #MultiViewPager_matchChildWidth
     */
    public static final int[] MultiViewPager = {
      0x0101011f, 0x01010120, 0x7f010000
    };
    /**
      <p>This symbol is the offset where the {@link android.R.attr#maxWidth}
      attribute's value can be found in the {@link #MultiViewPager} array.
      <p>Must be a dimension value, which is a floating point number appended
      with a units suffice of 'in', 'mm', 'pt', 'dp', 'sp', or 'px'; such
      as "<code>14.5sp</code>".
     */
    public static final int MultiViewPager_android_maxWidth = 0;
    /**
      <p>This symbol is the offset where the {@link android.R.attr#maxHeight}
      attribute's value can be found in the {@link #MultiViewPager} array.
      <p>Must be a dimension value, which is a floating point number appended
      with a units suffice of 'in', 'mm', 'pt', 'dp', 'sp', or 'px'; such
      as "<code>14.5sp</code>".
     */
    public static final int MultiViewPager_android_maxHeight = 1;
    /**
      <p>This symbol is the offset where the {@link com.midenix.theme.black.R.attr#matchChildWidth}
      attribute's value can be found in the {@link #MultiViewPager} array.
     */
    public static final int MultiViewPager_matchChildWidth = 2;
  };
}
