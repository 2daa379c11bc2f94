/*
 * Adapter base that inflates each item's layout with data binding and binds getItemAt's object
 * through ItemViewHolder. Clicks on an item's root view become onItemClicked calls with the
 * holder's current position. getLayoutRes receives the position, and its result is both the view
 * type and the layout id.
 */
package ru.dranovik.prizrak.screens.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemClickAdapter extends RecyclerView.Adapter<ItemViewHolder> {

	protected abstract int getLayoutRes(int itemType);

	protected abstract Object getItemAt(int position);

	protected abstract void onItemClicked(int index);

	private void onItemClick(ItemViewHolder holder, View view) {
		// The position is read at click time, so it follows moves. A click on a holder with no
		// position is dropped.
		final int index = holder.getAdapterPosition();
		if (index != RecyclerView.NO_POSITION) {
			onItemClicked(index);
		}
	}

	@Override
	public void onBindViewHolder(ItemViewHolder holder, int index) {
		holder.bindData(getItemAt(index));
	}

	@Override
	public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
		ItemViewHolder holder = new ItemViewHolder(binding);
		binding.getRoot().setOnClickListener(view -> onItemClick(holder, view));
		return holder;
	}

	@Override
	public int getItemViewType(int position) {
		return getLayoutRes(position);
	}

}
