/*
 * Click handler that closes the import activity's removeDialog, reading the dialog from the
 * activity each time it is clicked.
 */
package album.listeners;

import android.view.View;

import flc.ast.activity.AlbumImportActivity;

public class AlbumDismissClickListener implements View.OnClickListener {
    public final AlbumImportActivity activity;

    public AlbumDismissClickListener(AlbumImportActivity albumImportActivity) {
        activity = albumImportActivity;
    }

    @Override
    public void onClick(View view) {
        activity.removeDialog.dismiss();
    }
}
