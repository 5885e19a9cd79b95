package flc.ast.activity;

import android.content.Intent;

import flc.ast.view.MyPasswordTextView;

public class PasswordCompleteListener implements MyPasswordTextView.TextChangeListener {

    private final InputPasswordActivity activity;

    public PasswordCompleteListener(InputPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(boolean isComplete) {
        if (isComplete) {
            activity.startActivity(new Intent(InputPasswordActivity.getActivityContext(activity), PrivateAlbumActivity.class));
            activity.finish();
        }
    }
}
