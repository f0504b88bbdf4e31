package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.photos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.afollestad.materialdialogs.MaterialDialog;

import com.tallavo.earn_app.reward.recharge.video.MyApp;
import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.ProfileData;
import com.tallavo.earn_app.reward.recharge.video.databinding.NewProfileFragmentBinding;
import com.tallavo.earn_app.reward.recharge.video.helpers.Config;
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils;
import com.tallavo.earn_app.reward.recharge.video.network.app4offer.BackendTestRule;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.activity.main.MainActivity;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.newProfile.NewProfileFragment;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.newProfile.ProfileFragmentViewModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Photos of the profile in the running app: upload one's own, like another's in the viewer, a moderator deletes one.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = MyApp.class)
public class GalleryViewDialogTest {

    @Rule
    public BackendTestRule backend = new BackendTestRule();

    private MainActivity activity;

    private NewProfileFragment open(String token) throws InterruptedException {
        NewProfileFragment fragment = NewProfileFragment.newInstance(new ProfileData(token));
        activity.replaceFragmentAndDeepDown(fragment);
        backend.await(() -> fragment.getView() != null
                && ((NewProfileFragmentBinding) DataBindingUtil.getBinding(fragment.requireView())).getProfileVM().getProfileData().getName() != null);
        return fragment;
    }

    private File picture() throws Exception {
        File file = new File(backend.app.getCacheDir(), "picture.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        }
        return file;
    }

    @Test
    public void uploadOwnPhotoThenLikeAnothersInTheViewer() throws Exception {
        String bob = backend.login("device-2");
        backend.client().uploadImage(picture().getPath()).blockingFirst();
        backend.onDevice("device-1");
        Config.setGoogleAuthToken("google-token-1");
        activity = backend.startApp();
        String me = Config.getPublicToken();

        NewProfileFragment own = open(me);
        File file = picture();
        new ViewModelProvider(own).get(ProfileFragmentViewModel.class).uploadPhoto(Uri.fromFile(file), file.getPath());
        NewProfileFragmentBinding ownBinding = DataBindingUtil.getBinding(own.requireView());
        backend.await(() -> ownBinding.userPhotosList.getAdapter().getItemCount() == 1);
        assertEquals(1, backend.server.photoCount(me));
        assertEquals(1, ownBinding.userPhotosList.getAdapter().getItemCount());

        NewProfileFragment bobs = open(bob);
        NewProfileFragmentBinding binding = DataBindingUtil.getBinding(bobs.requireView());
        backend.await(() -> binding.userPhotosList.getChildCount() == 1);
        binding.userPhotosList.getChildAt(0).performClick();
        backend.await(() -> activity.getSupportFragmentManager().findFragmentByTag("GalleryViewDialog") != null);
        GalleryViewDialog dialog = (GalleryViewDialog) activity.getSupportFragmentManager().findFragmentByTag("GalleryViewDialog");
        TextView likes = dialog.requireView().findViewById(R.id.likesCountTitle);
        assertEquals("0", likes.getText().toString());

        dialog.requireView().findViewById(R.id.likeButton).performClick();
        backend.await(() -> dialog.requireView().findViewById(R.id.likeButton).isEnabled());
        // the server counts the like: bob's profile now reports it
        assertEquals(1, backend.client().getProfileData(bob).blockingFirst().getLikes());
    }

    @Test
    public void theViewerOpenWhileTheScreenRotatesCloses() throws Exception {
        String bob = backend.login("device-2");
        backend.client().uploadImage(picture().getPath()).blockingFirst();
        backend.login("device-1");
        Config.setIntroViewed(true);
        Config.setRefCodeAlreadySent(true);
        Config.setGoogleAuthToken("google-token-1");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        backend.await(() -> Config.getPublicToken() != null);

        NewProfileFragmentBinding binding = DataBindingUtil.getBinding(open(bob).requireView());
        backend.await(() -> binding.userPhotosList.getChildCount() == 1);
        binding.userPhotosList.getChildAt(0).performClick();
        backend.await(() -> activity.getSupportFragmentManager().findFragmentByTag("GalleryViewDialog") != null);
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // the photos and listeners are not kept: the restored viewer closes
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("GalleryViewDialog"));
    }

    @Test
    public void aModeratorDeletesAnothersPhotoWithAReason() throws Exception {
        backend.server.makeModerator(backend.login("device-1"));
        String bob = backend.login("device-2");
        long photo = backend.client().uploadImage(picture().getPath()).blockingFirst().getId();
        backend.onDevice("device-1");
        Config.setGoogleAuthToken("google-token-1");
        activity = backend.startApp();

        NewProfileFragmentBinding binding = DataBindingUtil.getBinding(open(bob).requireView());
        backend.await(() -> binding.userPhotosList.getChildCount() == 1);
        binding.userPhotosList.getChildAt(0).performClick();
        backend.await(() -> activity.getSupportFragmentManager().findFragmentByTag("GalleryViewDialog") != null);
        GalleryViewDialog dialog = (GalleryViewDialog) activity.getSupportFragmentManager().findFragmentByTag("GalleryViewDialog");
        dialog.requireView().findViewById(R.id.galleryMenuButton).performClick();
        ListView menu = (ListView) shadowOf(backend.app).getLatestPopupWindow().getContentView();
        assertEquals(Utils.getString(R.string.menu_delete_by_moder), menu.getAdapter().getItem(1).toString());
        menu.performItemClick(null, 1, 0);
        backend.await(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        // «Спам», первая из причин
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView().getChildAt(0).performClick();
        backend.await(() -> !dialog.isAdded());
        assertEquals(0, backend.server.photoCount(bob));
        assertEquals("spam", backend.server.deletionReason(String.valueOf(photo)));
        assertEquals(Utils.getString(R.string.photo_deleted) + " " + Utils.getString(R.string.thanks_for_keeping_discipline),
                ShadowToast.getTextOfLatestToast());
    }
}
