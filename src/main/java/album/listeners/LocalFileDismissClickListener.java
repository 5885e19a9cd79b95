/*
 * Click handler that closes the local-file activity's dialog, reading the dialog from the activity
 * each time it is clicked.
 */
package album.listeners;

import android.view.View;

import flc.ast.activity.LocalFileActivity;

public class LocalFileDismissClickListener implements View.OnClickListener {
    public final LocalFileActivity activity;

    public LocalFileDismissClickListener(LocalFileActivity localFileActivity) {
        activity = localFileActivity;
    }

    @Override
    public void onClick(View view) {
        activity.dialog.dismiss();
    }
}
