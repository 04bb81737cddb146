package com.ralvalix.backgroundaudio;

public final class R
{
  public static final class drawable
  {
    public static final int global_btn_close = 2130837615;
    public static final int global_btn_close_select = 2130837616;
    public static final int global_close = 2130837617;
    public static final int icon = 2130837618;
    public static final int widget_btn_next_normal = 2130837801;
    public static final int widget_btn_next_press = 2130837802;
    public static final int widget_btn_pause_normal = 2130837803;
    public static final int widget_btn_pause_press = 2130837804;
    public static final int widget_btn_play_normal = 2130837805;
    public static final int widget_btn_play_press = 2130837806;
    public static final int widget_btn_prev_normal = 2130837807;
    public static final int widget_btn_prev_press = 2130837808;
    public static final int widget_next = 2130837809;
    public static final int widget_pause = 2130837810;
    public static final int widget_play = 2130837811;
    public static final int widget_prev = 2130837812;
  }

  public static final class layout
  {
    public static final int customnotice = 2130903067;
  }

  public static final class id
  {
    public static final int notice = 2131427414;
    public static final int widget_album = 2131427416;
    public static final int widget_artist = 2131427418;
    public static final int widget_close = 2131427415;
    public static final int widget_next = 2131427421;
    public static final int widget_play = 2131427420;
    public static final int widget_prev = 2131427419;
    public static final int widget_title = 2131427417;
  }

  public static final class string
  {
    public static final int app_name = 2131099681;
  }
}
