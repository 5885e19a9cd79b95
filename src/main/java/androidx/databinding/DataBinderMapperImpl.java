/*
 * Builds the data-binding object for an inflated layout by mapping its layout resource id to the
 * binding class written for it. Seventeen layouts are listed, and each case passes the component
 * and root view straight to that binding's constructor. The returned binding is a ViewDataBinding
 * the caller can use over the given view. Layouts that are not listed get no binding from this
 * mapper.
 */
package androidx.databinding;

import android.view.View;

import app.databinding.AboutAppBinding;
import app.databinding.AlbumImportBinding;
import app.databinding.AlbumPlayBinding;
import app.databinding.ComputerImportBinding;
import app.databinding.ForgetPasswordBinding;
import app.databinding.GsyPlayerBinding;
import app.databinding.HomeBinding;
import app.databinding.InputPasswordBinding;
import app.databinding.LinkImportBinding;
import app.databinding.LocalFileBinding;
import app.databinding.PrivateAlbumBinding;
import app.databinding.SetNewPasswordBinding;
import app.databinding.SetPasswordBinding;
import app.databinding.SettingBinding;
import app.databinding.TailorSuccessBinding;
import app.databinding.VideoTailorBinding;
import app.databinding2.TvMsgBinding;

import wei.xiao.bitplayer.R;

/**
 * Maps each layout to the binding class written for it, as a data-binding build generates.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The switch is the whole lookup: the layoutId must equal one of the R.layout constants
     * exactly, and the binding is built over the given view, so the view must be the root inflated
     * from that same layout.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_about_us:
                return new AboutAppBinding(component, view);
            case R.layout.activity_album_import:
                return new AlbumImportBinding(component, view);
            case R.layout.activity_album_play:
                return new AlbumPlayBinding(component, view);
            case R.layout.activity_computer_import:
                return new ComputerImportBinding(component, view);
            case R.layout.activity_forget_password:
                return new ForgetPasswordBinding(component, view);
            // The video play layout is bound by GsyPlayerBinding, whose name does not follow the
            // layout's name, so a search by layout name will not find it.
            case R.layout.activity_video_play:
                return new GsyPlayerBinding(component, view);
            case R.layout.activity_home:
                return new HomeBinding(component, view);
            case R.layout.activity_input_password:
                return new InputPasswordBinding(component, view);
            case R.layout.activity_link_import:
                return new LinkImportBinding(component, view);
            case R.layout.activity_local_file:
                return new LocalFileBinding(component, view);
            case R.layout.activity_private_album:
                return new PrivateAlbumBinding(component, view);
            case R.layout.activity_set_new_password:
                return new SetNewPasswordBinding(component, view);
            case R.layout.activity_set_password:
                return new SetPasswordBinding(component, view);
            case R.layout.activity_setting:
                return new SettingBinding(component, view);
            case R.layout.activity_tailor_success:
                return new TailorSuccessBinding(component, view);
            case R.layout.activity_video_tailor:
                return new VideoTailorBinding(component, view);
            // This is the one binding taken from the app.databinding2 package rather than
            // app.databinding.
            case R.layout.layout_tv_msg:
                return new TvMsgBinding(component, view);
            // An unlisted layout id gives null rather than an exception, so callers must check for
            // null before using the binding.
            default:
                return null;
        }
    }
}
