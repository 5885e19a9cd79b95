/*
 * Click handler that closes the private-album activity's dialog, reading the dialog from the
 * activity each time it is clicked.
 */
package album.listeners;

import android.view.View;

import flc.ast.activity.PrivateAlbumActivity;

public class PrivateAlbumDismissClickListener implements View.OnClickListener {
    public final PrivateAlbumActivity activity;

    public PrivateAlbumDismissClickListener(PrivateAlbumActivity privateAlbumActivity) {
        activity = privateAlbumActivity;
    }

    @Override
    public void onClick(View view) {
        activity.dialog.dismiss();
    }
}
