/*
 * RecyclerView adapter base whose items are data-binding layouts; each item's layout resource also
 * serves as its view type. A data-binding rebind is cancelled and replaced by notifyItemChanged
 * with a marker payload, so the view refreshes through the adapter. A bind that carries only that
 * marker skips bindItem and just executes the pending bindings.
 */
package ru.dranovik.prizrak.screens.adapter;

import android.view.ViewGroup;

import androidx.databinding.OnRebindCallback;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BindingAdapter<T extends ViewDataBinding> extends RecyclerView.Adapter {

	private static final Object PAYLOAD_MARKER = new Object();

	private RecyclerView recyclerView;

	private final OnRebindCallback rebindListener = new OnRebindCallback() {
		@Override
		public boolean onPreBind(ViewDataBinding binding) {
			// With no attached RecyclerView, or while it is computing layout, returning true lets
			// the binding run at once.
			if (recyclerView == null || recyclerView.isComputingLayout()) {
				return true;
			}

			final int adapterPosition = recyclerView.getChildAdapterPosition(binding.getRoot());
			if (adapterPosition == RecyclerView.NO_POSITION) {
				return true;
			}

			// Returning false cancels this rebind; the marker payload means the later adapter bind
			// only executes the pending bindings.
			notifyItemChanged(adapterPosition, PAYLOAD_MARKER);
			return false;
		}
	};

	/**
	 * Bind the given view.
	 *
	 * @see #bindWithPayloads(DataBindingViewHolder, int, List)
	 */
	protected abstract void bindItem(DataBindingViewHolder<T> holder,
									 int position,
									 List<Object> payloads);

	public abstract int getItemLayoutRes(int position);

	/**
	 * Returns {@code true} if the given payloads change the way of view binding.
	 */
	private boolean hasChangedPayloads(List<Object> payloads) {
		// For example, [MARKER] gives false, while [MARKER, someObject] gives true.
		for (Object object : payloads) {
			if (object != PAYLOAD_MARKER) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		this.recyclerView = recyclerView;
	}

	@Override
	public DataBindingViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
		DataBindingViewHolder<T> holder = DataBindingViewHolder.inflate(parent, viewType);
		holder.binding.addOnRebindCallback(rebindListener);
		return holder;
	}

	public final void bindUnsupported(DataBindingViewHolder<T> holder, int position) {
		throw new IllegalArgumentException("just overridden to make final.");
	}

	/**
	 * The plain overload always throws through bindUnsupported; binding goes through the payload
	 * overload.
	 */
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindUnsupported((DataBindingViewHolder) holder, position);
	}

	public final void bindWithPayloads(DataBindingViewHolder<T> holder, int position, List<Object> payloads) {
		if (payloads.isEmpty() || hasChangedPayloads(payloads)) {
			bindItem(holder, position, payloads);
		}
		holder.binding.executePendingBindings();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
		bindWithPayloads((DataBindingViewHolder) holder, position, payloads);
	}

	@Override
	public final int getItemViewType(int position) {
		// The subclass's layout id is passed straight to onCreateViewHolder, which inflates it as
		// the layout.
		return getItemLayoutRes(position);
	}

	@Override
	public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
		this.recyclerView = null;
	}
}
