package com.obnomex.fanvalley;

/**
 * Each field holds the id of an integer resource, not the integer itself. For example,
 * cancel_button_image_alpha is 2131427331, not an alpha. The eight values run without gaps from
 * 2131427328 to 2131427335.
 */
public final class R$integer {
    public static final int cancel_button_image_alpha = 2131427331;
    public static final int google_play_services_version = 2131427332;
    public static final int abc_max_action_buttons = 2131427330;
    public static final int abc_config_activityShortDur = 2131427329;
    public static final int abc_config_activityDefaultDur = 2131427328;
    public static final int snackbar_text_max_lines = 2131427333;
    public static final int status_bar_notification_info_maxnum = 2131427334;
    public static final int transaction_animation_duration = 2131427335;
}
