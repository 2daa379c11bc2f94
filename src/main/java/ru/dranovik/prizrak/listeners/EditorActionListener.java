/*
 * Lets one handler serve several text fields. Each listener carries an id fixed when it is created
 * and passes it to onEditorAction2 along with the framework's editor-action arguments.
 */
package ru.dranovik.prizrak.listeners;

import android.view.KeyEvent;
import android.widget.TextView;

public final class EditorActionListener implements TextView.OnEditorActionListener {


    public interface EditorActionHandler {
        boolean onEditorAction2(int id, TextView view, int actionId, KeyEvent event);
    }

    final EditorActionHandler handler;
    /**
     * A caller-chosen id, distinct from the IME action id in onEditorAction, whose parameter of
     * the same name hides this field.
     */
    final int actionId;

    public EditorActionListener(EditorActionHandler handler, int actionId) {
        this.handler = handler;
        this.actionId = actionId;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // The handler's return value tells the framework whether the action was consumed.
        return handler.onEditorAction2(this.actionId, view, actionId, event);
    }
}
