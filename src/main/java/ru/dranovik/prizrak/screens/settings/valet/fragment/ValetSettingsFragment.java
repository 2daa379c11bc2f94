/*
 * Turns valet mode on or off for the device, optionally behind a PUK code typed on a keypad, and
 * then leaves the screen once the command runs. onCreateView decides pukRequired: never in SMS
 * mode, otherwise from the cached device state, defaulting to true. With a PUK, the keypad's
 * onComplete passes the code to updateValetState; without one, onResume calls it directly with a
 * null code. The boolean argument read by shouldScrollToDateFilter selects on or off, and enabling
 * outside SMS mode first asks ValetConfirmDialog for a count, which pinCount keeps.
 */
package ru.dranovik.prizrak.screens.settings.valet.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.andrognito.pinlockview.PinLockListener;
import com.andrognito.pinlockview.PinLockView;

import app.telematics.repository.TelematicsRepository;
import lib.app.core.util.SessionStore;

import timber.log.Timber;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.binding.PinLockBindingBase;
import ru.dranovik.prizrak.binding.ViewBindingBase;
import ru.dranovik.prizrak.screens.base.fragment.BaseControlServiceFragment;
import ru.dranovik.prizrak.screens.valet.dialog.PukConfirmDialog;
import ru.dranovik.prizrak.screens.valet.dialog.ValetConfirmDialog;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.request.telematics.ValetOff;
import ru.dranovik.tecapi.api.request.telematics.ValetOn;
import ru.dranovik.tecapi.api.response.telematics.GetStateResponse;

public class ValetSettingsFragment extends BaseControlServiceFragment implements PinLockListener {
    TelematicsRepository taskInteractor;
    SessionStore settingsStore;
    /**
     * Inflated only in the PUK branch of onCreateView, where the keypad callbacks that use it are
     * also registered; it stays null on the no-PUK screen.
     */
    private PinLockBindingBase binding;
    /**
     * Stays true when the device state gives no answer.
     */
    private boolean pukRequired = true;
    /**
     * Count offered to ValetConfirmDialog, replaced by the count the user confirms, so the next
     * dialog on this instance starts from it.
     */
    private Integer pinCount = 1;

    /**
     * A null argument leaves the key absent, so shouldScrollToDateFilter returns false and the
     * screen turns valet off.
     */
    public static Bundle createArguments(Boolean showDateFilter) {
        Bundle args = new Bundle();
        if(showDateFilter!=null)
            args.putBoolean(ARG_SCROLL_TO_DATE_FILTER,showDateFilter);
        return args;
    }

    private void hidePukHint(){
        binding.passwordError.setVisibility(View.INVISIBLE);
    }

    private PinLockView getPinLockView() {
        return binding.passwordKeypad;
    }

    private void resetPinLock() {
        getPinLockView().resetPinLockView();
    }

    private void refreshStatus(){
        runOnUi(this::goBackAsync);
    }

    @Override
    public void onCommandStarted(String command) {
        Timber.d("onCommandInvoked %s",command);
        // By operator precedence this is SMS mode with ValetOn, or ValetOff in any mode; those
        // cases go back 200 ms after the start, and onCommandCompleted goes back again for both
        // commands.
        if((settingsStore.isSmsMode()&& ValetOn.class.getSimpleName().equals(command)) ||
                ValetOff.class.getSimpleName().equals(command)) {
            new Handler().postDelayed(()-> refreshStatus(),200);
        }
    }

    @Override
    public void onDeviceUpdated2(Device device) {

    }

    @Override
    public void onStateUpdated(GetStateResponse getStateResponse) {

    }

    @Override
    public void onLoggingChanged(long time, boolean enabled) {

    }

    private void resetPinLockDelayed(){
        runOnUi(()-> resetPinLock());
    }

    public boolean shouldScrollToDateFilter() {
        if(getArguments()!=null)
            return getArguments().getBoolean(ARG_SCROLL_TO_DATE_FILTER,false);
        return false;
    }

    @Override
    public void onCommandCompleted(String command, String responseMessage) {
        Timber.d("onCommandCompletion %s, %s",command,responseMessage);
        if(ValetOn.class.getSimpleName().equals(command) || ValetOff.class.getSimpleName().equals(command)) {
            goBackAsync();
        }
    }

    private void onPukChecked(boolean pukChecked) {
        // Declining the PUK confirm dialog leaves the screen, while accepting keeps the keypad
        // open.
        if(pukChecked==false)
            goBackAsync();
    }

    @Override
    public void onCommandStateChanged(String command, String responseMessage) {

    }

    @Override
    public void onComplete(String pin) {
        // The full code goes to updateValetState, and 50 ms later the keypad is cleared on the UI
        // thread so that a new code can be typed.
        updateValetState(shouldScrollToDateFilter(),pin);
        new Handler().postDelayed(()-> resetPinLockDelayed(),50);
    }

    @Override
    public void onEmpty() {

    }

    private void onValetConfirmed(String puk,boolean isConfirmed, Integer counter){
        // Confirming stores the chosen count and enables valet with the PUK; cancelling leaves the
        // screen.
        if(isConfirmed) {
            pinCount = counter;
            getActiveControlService().enableValet(puk, pinCount);
        }
        else {
            goBackAsync();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        setTitle(getString(R.string.service));
        // SMS mode skips the PUK; otherwise each level of the cached state is null-checked, and
        // any null keeps the default true.
        if (settingsStore.isSmsMode()) {
            pukRequired = false;
        } else if (taskInteractor.getState() != null && taskInteractor.getState().getDeviceState() != null
                && taskInteractor.getState().getDeviceState().getPukRequiredOnValet() != null) {
            pukRequired = taskInteractor.getState().getDeviceState().getPukRequiredOnValet();
        }
        Timber.d("isValetOn %b, SmsMode %b, pukRequired %b",shouldScrollToDateFilter(),settingsStore.isSmsMode(),pukRequired);

        if(pukRequired) {
            binding = DataBindingUtil.inflate(inflater, R.layout.screen_pin_code, container, false);
            getPinLockView().attachIndicatorDots(binding.passwordDots);
            getPinLockView().setPinLockListener(this);
            setPinHint(R.string.enter_puk_code_button_text);
            // The confirm dialog opens over the keypad and its answer goes to onPukChecked.
            PukConfirmDialog.showPukConfirm(getContext(), shouldScrollToDateFilter(), this::onPukChecked);
            return binding.getRoot();
        }
        else
        {
            // This screen needs no binding fields, because onResume sends the command right away.
            ViewBindingBase viewBindingBase = DataBindingUtil.inflate(inflater, R.layout.screen_valet_without_puk, container, false);
            return viewBindingBase.getRoot();
        }
    }

    private void setPinHint(int messageId){
        binding.passwordNotice.setText(messageId);
    }

    private void updateValetState(Boolean isValetOn,String puk) {
        // Logs whether a PUK is present as *** or null, not the code itself.
        Timber.d("isValetOn %b, SmsMode %b, puk %s",isValetOn,settingsStore.isSmsMode(), puk != null ? "***" : null);
        // With true outside SMS mode, ValetConfirmDialog opens with pinCount 1 on first use; with
        // false, valetOff is sent with the typed PUK, or with null when none is required.
        if(isValetOn) {
            if(settingsStore.isSmsMode())
                getActiveControlService().enableValet(null,null);
            else
                new ValetConfirmDialog(getContext(),pinCount, (confirmed,count)->onValetConfirmed(puk,confirmed,count));
        }
        else {
            getActiveControlService().valetOff(puk);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen without a PUK sends the command
        // again.
        if (!pukRequired)
            updateValetState(shouldScrollToDateFilter(),null);
    }

    public static final String ARG_SCROLL_TO_DATE_FILTER = "arg_scrroll_to_date_filter";

    @Override
    public void onPinChange(int length, String intermediatePin) {
        // Any keypad change hides the error text.
        hidePukHint();
    }
}
