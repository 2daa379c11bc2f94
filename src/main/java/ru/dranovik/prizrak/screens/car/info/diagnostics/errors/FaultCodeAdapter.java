/*
 * Shows a list of code strings as data-bound rows that all use one layout. Each row's binding also
 * gets the shared selection listener, so the row can report a chosen code back through it.
 */
package ru.dranovik.prizrak.screens.car.info.diagnostics.errors;

import java.util.List;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.screens.adapter.DataBindingViewHolder;
import ru.dranovik.prizrak.screens.adapter.ObjectListAdapter;

public class FaultCodeAdapter extends ObjectListAdapter {

    private ItemSelectListener listener;

    public FaultCodeAdapter(ItemSelectListener listener, List<String> array) {
        // The list is turned into an array for the base adapter, so a null list throws
        // NullPointerException here.
        super(array.toArray());
        this.listener = listener;
    }

    @Override
    protected void bindItem(DataBindingViewHolder holder, int i, List payloads) {
        super.bindItem(holder, i, payloads);
        // This runs after the base binding, and the listener is put under variable id 35 on every
        // row.
        holder.binding.setVariable(35, listener);
    }

    @Override
    public int getItemLayoutRes(int i) {
        return R.layout.item_odbiierror;
    }
}
