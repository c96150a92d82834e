/*
 * Copies the R.id value of each face-capture view into a public int constant. Code can then look
 * views up through this class, for example by passing ViewIds.btn_save to findViewById or
 * comparing a view's getId() with it, without naming R directly. Each field only mirrors the
 * matching R.id entry and holds no other logic.
 */
package com.zennetia.android.sdk.forus;

/** View ids of the face-capture layout. */
public final class ViewIds {
    /**
     * Each constant has the same name as its R.id entry. Renaming or removing an id in the layout
     * therefore needs the same change here, or the R reference stops compiling. A view added to
     * the layout is reachable through this class only after its own line is added.
     */
    public static final int activity_face_capture_main_layout = R.id.activity_face_capture_main_layout;
    public static final int bkg_layout = R.id.bkg_layout;
    public static final int btn_recapture = R.id.btn_recapture;
    public static final int btn_save = R.id.btn_save;
    public static final int capture_instruction_layout = R.id.capture_instruction_layout;
    public static final int cl_capture = R.id.cl_capture;
    public static final int debug_text_view = R.id.debug_text_view;
    public static final int forus_manual_capture = R.id.forus_manual_capture;
    public static final int front_anim_image1 = R.id.front_anim_image1;
    public static final int front_anim_next_btn = R.id.front_anim_next_btn;
    public static final int front_anim_next_txt = R.id.front_anim_next_txt;
    public static final int front_anim_text0 = R.id.front_anim_text0;
    public static final int front_anim_text1 = R.id.front_anim_text1;
    public static final int front_anim_text1pre = R.id.front_anim_text1pre;
    public static final int front_anim_text2 = R.id.front_anim_text2;
    public static final int front_anim_text2pre = R.id.front_anim_text2pre;
    public static final int front_anim_text3 = R.id.front_anim_text3;
    public static final int front_anim_text3pre = R.id.front_anim_text3pre;
    public static final int instruction_msg_view = R.id.instruction_msg_view;
    public static final int iv_capture_image = R.id.iv_capture_image;
    public static final int liveliness_result_view = R.id.liveliness_result_view;
    public static final int preview2 = R.id.preview2;
    public static final int progressBar2 = R.id.progressBar2;
    public static final int tracking_msg_view = R.id.tracking_msg_view;
    public static final int tracking_overlay = R.id.tracking_overlay;
    public static final int tv_info = R.id.tv_info;
    public static final int view_init_progress_screen = R.id.view_init_progress_screen;
    public static final int view_preview = R.id.view_preview;
}
