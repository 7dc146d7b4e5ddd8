package cn.zhui.client182;

import android.app.Activity;

/** A placeholder for the share screen, which is written elsewhere. */
public class ShareActivity extends Activity {}
