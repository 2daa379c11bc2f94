/*
 * Shows a list of CommandItem objects through ObjectListAdapter, with every row built from one
 * layout. The constructor passes the base class an array copy of the list, not the list itself.
 */
package ru.dranovik.prizrak.screens.main.device.commands.adapter;

import java.util.List;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.screens.adapter.DataBindingViewHolder;
import ru.dranovik.prizrak.screens.adapter.ObjectListAdapter;
import ru.dranovik.prizrak.screens.main.device.commands.model.CommandItem;

public class CommandsAdapter extends ObjectListAdapter {
    public CommandsAdapter(List<CommandItem> items) {
        super(items.toArray());
    }

    @Override
    protected void bindItem(DataBindingViewHolder holder, int position, List payloads) {
        super.bindItem(holder, position, payloads);
    }

    @Override
    public int getItemLayoutRes(int pos) {
        // Every position uses the same layout, so the position argument is not read.
        return R.layout.item_commands;
    }

}
