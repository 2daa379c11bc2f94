package ru.dranovik.prizrak.screens.adapter;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder for items bound through the generic {@link ViewDataBinding}.
 */
public class ItemViewHolder extends RecyclerView.ViewHolder {

    private final ViewDataBinding binding;

    public ItemViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * ObjectListAdapter binds items with the same id 61, so both adapters' layouts must declare
     * it.
     */
    public void bindData(Object data) {
        // 61 is the binding variable id of the item
        binding.setVariable(61, data);
        binding.executePendingBindings();
    }
}
