/*
 * Edits the user's nickname. onCreateView binds the layout to PersonalDataViewModel and this
 * fragment, and copies AuthService's cached personal data into the view model when there is any.
 * onAuthorized requests the data from the server only if the view model still has none. A submit
 * from the menu item or the keyboard does nothing until personal data is present; otherwise it
 * calls updateNickname, and onNicknameChanged shows a toast and leaves the screen, while onError
 * clears loading and shows the message.
 */
package ru.dranovik.prizrak.screens.lk.ilk.modify_nickname.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import lib.app.core.repository.auth.AuthService;
import lib.app.core.repository.auth.NicknameCallback;
import lib.app.core.repository.auth.ProfileCallback;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.binding.ModifyNicknameBinding;
import ru.dranovik.prizrak.screens.base.fragment.BaseAuthorizedFragment;
import ru.dranovik.prizrak.screens.lk.edit.personal.data.PersonalDataViewModel;
import ru.dranovik.tecapi.api.entity.lk.PersonalData;

public class ModifyNicknameFragment extends BaseAuthorizedFragment
        implements ProfileCallback, NicknameCallback {
    /* DI */
    PersonalDataViewModel viewModel;
    AuthService authService;

    @Override
    public void onAuthorized() {
        // load profile if it is not loaded yet
        if (viewModel.getPersonalData() == null) {
            viewModel.setLoading(true);
            authService.requestPersonalData(this);
        }
    }

    /**
     * Because && binds tighter than ||, this submits on an Enter key event or on the Done action
     * with any event; returning false leaves the event to the default editor handling.
     */
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE)
            submitNickname();
        return false;
    }

    public void submitNickname() {
        // Without personal data the submit is ignored, so no update request is sent.
        if (viewModel.getPersonalData() != null) {
            viewModel.setLoading(true);
            authService.updateNickname(viewModel.getNickname(), this);
        }
    }

    @Override
    public void onGetPersonalDataResult(PersonalData data) {
        // Clears loading, which was set before the personal data request in onAuthorized.
        viewModel.setLoading(false);
        viewModel.setPersonalData(data);
    }

    @Override
    public void onNicknameChanged(PersonalData data) {
        // On success the screen shows a toast and goes back asynchronously.
        showToastRes(R.string.nickname_was_changed);

        goBackAsync();
    }

    @Override
    public void onError(int errorCode) {
        viewModel.setLoading(false);
        showMessage(getErrorMessage(errorCode));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_submit, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item submits, since the item is not checked; returning true marks the
        // selection as handled.
        submitNickname();
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setTitle(getString(R.string.nickname));
        // Without this call onCreateOptionsMenu is not invoked and the submit item never appears.
        setHasOptionsMenu(true);

        ModifyNicknameBinding view =
                DataBindingUtil.inflate(inflater
                        , R.layout.screen_modify_nickname
                        , container
                        , false);
        view.setViewModel(viewModel);
        view.setFragment(this);

        // check cached
        if (authService.getPersonalData() != null) {
            // With cached data the form is filled and submitting works at once, and onAuthorized
            // then skips the server request.
            viewModel.setPersonalData(authService.getPersonalData());
        }

        return view.getRoot();
    }
}
