/*
 * Lists device view models as item_sim rows and gives every row's binding the shared selection
 * listener and the selected slot number. setSelectedSlot stores the slot and rebinds all rows.
 */
package ru.dranovik.prizrak.screens.sim.list;

import java.util.List;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.screens.adapter.DataBindingViewHolder;
import ru.dranovik.prizrak.screens.adapter.ObjectListAdapter;
import ru.dranovik.prizrak.screens.toggles.DeviceViewModel;

public class SimListAdapter extends ObjectListAdapter {

    private SimSelectionListener selectionListener;
    private int selectedSlot;

    public SimListAdapter(SimSelectionListener selectionListener, List<DeviceViewModel> sims) {
        // toArray makes a new array, so later additions to the sims list do not reach the adapter.
        super(sims.toArray());
        this.selectionListener = selectionListener;
    }

    @Override
    protected void bindItem(DataBindingViewHolder dataBindingViewHolder, int i, List payloads) {
        super.bindItem(dataBindingViewHolder, i, payloads);
        // Binding variable ids 35 and 248 are passed as written; every row gets the same listener
        // and slot value.
        dataBindingViewHolder.binding.setVariable(35, this.selectionListener);
        dataBindingViewHolder.binding.setVariable(248, selectedSlot);
    }

    public void setSelectedSlot(int selectedSlot) {
        this.selectedSlot = selectedSlot;
        // Refreshes every row, since each row's binding depends on the slot.
        notifyDataSetChanged();
    }

    @Override
    public int getItemLayoutRes(int position) {
        return R.layout.item_sim;
    }
}
