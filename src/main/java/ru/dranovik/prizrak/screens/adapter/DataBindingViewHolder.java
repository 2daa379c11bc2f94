/*
 * Wraps a generated binding in a view holder whose itemView is the binding's root. inflate builds
 * one from a layout id passed in as the view type.
 */
package ru.dranovik.prizrak.screens.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Extends the {@link RecyclerView.ViewHolder} with
 * a data binding.
 *
 * @param <T> Stands for the generated data binding class.
 */
public class DataBindingViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {

	public final T binding;

	public DataBindingViewHolder(T binding) {
		super(binding.getRoot());
		this.binding = binding;
	}

	public static <T extends ViewDataBinding> DataBindingViewHolder<T> inflate(
		ViewGroup parent,
		int viewType
	) {
		// The view type is used as the layout resource. attachToParent is false because
		// RecyclerView attaches the item view itself.
		final ViewDataBinding binding = DataBindingUtil.inflate(
			LayoutInflater.from(parent.getContext()),
			viewType,
			parent,
			false
		);
		@SuppressWarnings("unchecked")
		DataBindingViewHolder<T> holder = new DataBindingViewHolder<>((T) binding);
		return holder;
	}
}
