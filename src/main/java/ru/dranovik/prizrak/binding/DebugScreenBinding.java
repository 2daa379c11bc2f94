/*
 * Holds the debug screen's bound views and its DebugView presenter for a data binding subclass to
 * fill in. The constructor hands the binding component, root view and local field count to
 * ViewDataBinding and keeps twelve view references in public final fields; view2 and view3 are
 * taken but not kept. The subclass decides which inflated view goes into each parameter and
 * implements setPresenter.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.debug.DebugView;

public abstract class DebugScreenBinding extends ViewDataBinding {

    /**
     * Bound view
     */
    public final Button backButton;

    /**
     * Like the other view fields, assigned once in the constructor and never reassigned, so it can
     * be held for the life of the binding.
     */
    public final ImageButton clearButton;

    public final ImageButton deleteButton;

    public final TextView tokenText;

    public final TextView lkIdText;

    public final ImageButton copyButton;

    public final Button saveButton;

    public final ImageButton refreshButton;

    public final ImageButton shareButton;

    public final Button logoutButton;

    public final ImageButton sendButton;

    public final TextView logText;

    /**
     * Presenter
     */
    protected DebugView presenter;

    /**
     * Constructor
     */
    protected DebugScreenBinding(Object bindingComponent, View root, int localFieldCount, Button backButton, ImageButton clearButton, ImageButton deleteButton, TextView tokenText, TextView lkIdText, ImageButton copyButton, Button saveButton, ImageButton refreshButton, ImageButton shareButton, Button logoutButton, ImageButton sendButton, TextView logText, View view2, View view3) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.clearButton = clearButton;
        this.deleteButton = deleteButton;
        this.tokenText = tokenText;
        this.lkIdText = lkIdText;
        this.copyButton = copyButton;
        this.saveButton = saveButton;
        this.refreshButton = refreshButton;
        this.shareButton = shareButton;
        this.logoutButton = logoutButton;
        this.sendButton = sendButton;
        this.logText = logText;
    }

    /**
     * Implemented by the subclass, which stores the presenter and marks the bindings dirty; null
     * is allowed.
     */
    public abstract void setPresenter(@Nullable DebugView presenter);
}
