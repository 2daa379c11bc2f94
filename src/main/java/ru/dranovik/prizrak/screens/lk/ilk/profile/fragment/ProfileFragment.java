/*
 * Profile screen of the personal account. It binds ProfileInfoViewModel and this fragment to the
 * layout, loads personal data from AuthService once authorized, and loads it again in
 * onProfileUpdated. Public handlers open the e-mail, phone, nickname and password edit screens,
 * with ModifyLoginFragment getting e-mail or phone mode arguments; remove and logout first ask in
 * a confirmation dialog. An avatar is picked through ImagePickerHelper and cropped with UCrop, and
 * the crop result arriving in onActivityResult is uploaded. On logout the pass setting is turned
 * off, the stack returns to root, SignalR reconnects and the account screen reopens.
 */
package ru.dranovik.prizrak.screens.lk.ilk.profile.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.yalantis.ucrop.UCrop;

import app.telematics.repository.TelematicsRepository;
import lib.app.core.repository.auth.AuthService;
import lib.app.core.repository.auth.ProfileCallback;
import lib.app.core.repository.auth.ProfileRefreshCallback;
import lib.app.core.repository.auth.ProfileUpdateCallback;

import timber.log.Timber;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.app.ImagePickerHelper;
import ru.dranovik.prizrak.app.PreferencesStore;
import ru.dranovik.prizrak.binding.ProfileBinding;
import ru.dranovik.prizrak.screens.ActivityNavigator;
import ru.dranovik.prizrak.screens.base.fragment.BaseAuthorizedFragment;
import ru.dranovik.prizrak.screens.lk.edit.profile.info.ProfileInfoViewModel;
import ru.dranovik.prizrak.screens.lk.ilk.modify_login.fragment.ModifyLoginFragment;
import ru.dranovik.prizrak.screens.lk.ilk.modify_nickname.fragment.ModifyNicknameFragment;
import ru.dranovik.prizrak.screens.lk.ilk.modify_password.fragment.ModifyPasswordFragment;
import ru.dranovik.prizrak.screens.lk.ilk.remove.fragment.RemoveILKFragment;
import ru.dranovik.tecapi.api.entity.lk.PersonalData;
import ru.dranovik.tecapi.service.SignalRControlService;

public class ProfileFragment
        extends BaseAuthorizedFragment
        implements ProfileCallback,
        ProfileRefreshCallback,
        ProfileUpdateCallback {
    /* DI */
    ProfileInfoViewModel viewModel;
    AuthService profileService;
    TelematicsRepository navigator;
    PreferencesStore preferences;
    SignalRControlService signalRService;

    /**
     * Builds a two-button dialog: the positive button runs handler, while cancel only dismisses;
     * message and positive label are string resource ids.
     */
    private void showConfirmDialog(int txtMessage, int textPositive, Runnable handler) {
        AlertDialog.Builder d = new AlertDialog.Builder(getContext());
        d.setMessage(txtMessage);
        d.setPositiveButton(textPositive, (dialog, which) -> handler.run());
        d.setNegativeButton(R.string.cancel, null);
        d.create().show();
    }

    private void logout() {
        // This fragment is the callback, and a successful logout arrives in onLogout.
        profileService.logout(this);
    }

    private void removeProfile() {
        // Reached only through the confirmation dialog in confirmRemove.
        navigate(RemoveILKFragment.class, true, null);
    }

    @Override
    public void onAuthorized() {
        // Loading stays on until onGetPersonalDataResult or onError clears it.
        viewModel.setLoading(true);
        profileService.requestPersonalData(this);
    }

    @Override
    public void onGetPersonalDataResult(PersonalData data) {
        viewModel.setLoading(false);
        viewModel.setPersonalData(data);
    }

    public void pickAvatar() {
        ImagePickerHelper.launchImagePicker(this);
    }

    public void openLoginChange() {
        // The e-mail and phone handlers open the same screen and differ only in the mode
        // arguments.
        navigate(ModifyLoginFragment.class, true, ModifyLoginFragment.createEmailArgs());
    }

    public void openPhoneChange() {
        navigate(ModifyLoginFragment.class, true, ModifyLoginFragment.createPhoneArgs());
    }

    public void openNicknameChange() {
        navigate(ModifyNicknameFragment.class, true, null);
    }

    public void openPasswordChange() {
        navigate(ModifyPasswordFragment.class, true, null);
    }

    public void confirmRemove() {
        // The removal screen opens only after the user confirms the dialog.
        showConfirmDialog(R.string.confirm_remove_profile, R.string.remove, this::removeProfile);
    }

    public void confirmLogout() {
        showConfirmDialog(R.string.confirm_logout_profile, R.string.logout, this::logout);
    }

    @Override
    public void onProfileUpdated(PersonalData data) {
        // Fetches the personal data again so the view shows the updated profile; the result comes
        // back through onGetPersonalDataResult.
        profileService.requestPersonalData(this);
    }

    @Override
    public void onError(int errorCode) {
        // Every error code gets the same generic toast; the code itself is not shown.
        viewModel.setLoading(false);
        showToastRes(R.string.general_error);
    }

    public void onTabSelected(int position) {

    }

    @Override
    public void onLogout() {
        // The steps run in order: pass setting off, back stack to root, SignalR reconnect, then
        // the account activity reopens.
        preferences.setPassEnabled(false);

        returnToRoot();
        signalRService.reconnect2();
        ActivityNavigator.openLk(getContext(), true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Timber.d("onActivityResult requestCode:%d, resultCode:%d, data:[ %s ]", requestCode, resultCode, data);
        // Only a successful crop with result data leads to an upload; a crop error is only logged.
        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP && data != null) {
            Uri resultUri = UCrop.getOutput(data);
            if (resultUri != null) {
                Timber.d("UCrop.REQUEST_CROP resultUri: %s", resultUri.toString());
                viewModel.setLoading(true);
                profileService.uploadAvatar(resultUri, this);
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            Timber.d(UCrop.getError(data));
        }
        // Every result, crop ones included, is also passed to the picker helper, which handles its
        // own requests.
        ImagePickerHelper.handleImagePickerResult(requestCode, resultCode, data, this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setTitle(getString(R.string.profile));

        ProfileBinding view =
                DataBindingUtil.inflate(inflater
                        , R.layout.screen_profile
                        , container
                        , false);
        view.setViewModel(viewModel);
        view.setFragment(this);
        return view.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Loading is set on each start and cleared by the personal data result or an error.
        viewModel.setLoading(true);
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
