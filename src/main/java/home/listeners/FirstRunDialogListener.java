/*
 * Handles the first-run privacy prompt. Accepting stores isFirst=false in the sp_config
 * preferences, and declining finishes the home activity.
 */
package home.listeners;

import app.privacy.PrivacyListener;

import flc.ast.HomeActivity;

public class FirstRunDialogListener implements PrivacyListener {
    public final HomeActivity activity;

    public FirstRunDialogListener(HomeActivity homeActivity) {
        activity = homeActivity;
    }

    @Override
    public void handlePrivacyChoice(boolean accepted) {
        if (accepted) {
            // Mode 0 is private; apply() writes in the background, so the call does not block.
            activity.getSharedPreferences("sp_config", 0).edit().putBoolean("isFirst", false).apply();
        } else {
            activity.finish();
        }
    }
}
