/*
 * Base for the app's fragments: each gets its own Toothpick scope, reports itself to analytics
 * when started, and delegates navigation, title and loading state to the hosting activity through
 * FragmentHost. onAttach stores the host, onCreate opens the scope and injects fields, and
 * onDestroy closes the scope. UI helpers route through runOnUi, which drops the call when the
 * fragment is not added or has no activity.
 */
package ru.dranovik.prizrak.screens.base.fragment;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import lib.app.core.analytics.Analytics;

import toothpick.Scope;
import toothpick.Toothpick;

import ru.dranovik.prizrak.bindings.ScreenBindings;
import ru.dranovik.tecapi.api.response.constant.Result;

public abstract class BaseFragment extends Fragment {

    /**
     * Set only in onAttach; navigate, setTitle, setLoading and returnToRoot use it without a
     * check, so they need an attached fragment.
     */
    private FragmentHost host;
    Application application;
    Analytics screenTracker;

    private void goBack() {
        if (isAdded() && getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    private void invalidateMenu() {
        if (isAdded() && getActivity() != null) {
            getActivity().invalidateOptionsMenu();
        }
    }

    /**
     * Checked again here because runOnUi may post this to run later, when the fragment could
     * already be detached.
     */
    private void showToastNow(String message, int length) {
        if (getContext() != null && isAdded()) {
            Toast.makeText(getContext(), message, length).show();
        }
    }

    private void showToastResNow(@StringRes int stringRes, int length) {
        if (getContext() != null && isAdded()) {
            Toast.makeText(getContext(), stringRes, length).show();
        }
    }

    public void showToastRes(@StringRes final int stringRes) {
        showToastResWithDuration(stringRes, Toast.LENGTH_LONG);
    }

    public void showToastResWithDuration(@StringRes final int stringRes, final int duration) {
        // A resource id of 0 or less is skipped; Android never assigns 0 to a resource, so 0 can
        // stand for no message.
        if (stringRes > 0) {
            runOnUi(() -> showToastResNow(stringRes, duration));
        }
    }

    public void showMessage(String message) {
        showMessageWithDuration(message, Toast.LENGTH_LONG);
    }

    public void showMessageWithDuration(final String message, final int duration) {
        // Null or empty text is dropped, so an error code that has no message shows nothing.
        if (message != null && !message.isEmpty()) {
            runOnUi(() -> showToastNow(message, duration));
        }
    }

    public void returnToRoot() {
        host.popToRoot();
    }

    public String getErrorMessage(int error) {
        // Passes the injected Application rather than getContext(), so the lookup does not depend
        // on the fragment being attached.
        return ru.dranovik.tecapi.api.jsonrpc.entity.Error.getMessage(application, error);
    }

    public String getResultMessage(String result) {
        return Result.getMessage(application, result);
    }

    public void goBackAsync() {
        runOnUi(this::goBack);
    }

    public void hideKeyboard() {
        if (getActivity() != null) {
            View view = getActivity().getCurrentFocus();
            // With no focused view there is no window token to hide the keyboard from, so nothing
            // happens.
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        }
    }

    public void invalidateMenuAsync() {
        runOnUi(this::invalidateMenu);
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        try {
            // An activity that does not implement FragmentHost fails here, with a message naming
            // the required interface, rather than at the first host call.
            host = (FragmentHost) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement " + FragmentHost.class.getCanonicalName());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The scope chain is application, activity, then this fragment, keyed by this so onDestroy
        // closes exactly this scope; ScreenBindings must be installed before inject runs.
        Scope scope = Toothpick.openScopes(getActivity().getApplication(), getActivity(), this);
        scope.installModules(new ScreenBindings());
        super.onCreate(savedInstanceState);
        Toothpick.inject(this, scope);
    }

    @Override
    public void onDestroy() {
        Toothpick.closeScope(this);
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Screens are tracked by simple class name, e.g. "DummyFragment".
        screenTracker.trackScreen(this.getClass().getSimpleName());
    }

    public void navigate(Class<? extends Fragment> fragmentClass, boolean saveToHistory, Bundle args) {
        host.navigate(fragmentClass, saveToHistory, args);
    }

    public void runOnUi(Runnable call) {
        // runOnUiThread runs the call at once when already on the UI thread and posts it
        // otherwise.
        if (isAdded() && getActivity() != null) {
            getActivity().runOnUiThread(call);
        }
    }

    public void setTitle(String title) {
        host.setTitle(title);
    }

    public void setLoading(boolean isLoading) {
        host.setLoading(isLoading);
    }
}
