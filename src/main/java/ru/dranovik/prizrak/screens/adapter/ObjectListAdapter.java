package ru.dranovik.prizrak.screens.adapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A binding adapter over a list of objects given at construction.
 * Null entries and empty lists are dropped.
 */
abstract public class ObjectListAdapter extends BindingAdapter {

	/**
	 * Synchronized so it can be accessed from more than one thread.
	 */
	private List<Object> items = Collections.synchronizedList(new ArrayList<Object>());

	@SuppressWarnings({"WeakerAccess", "unchecked"})
	public ObjectListAdapter(Object... list) {
		Collections.addAll(items, list);
		items.removeAll(Collections.singleton(null));
		// Removes every element equal to an empty list. For example, (a, [], null) becomes (a).
		items.removeAll(Collections.singleton(new ArrayList()));
	}

	@Override
	protected void bindItem(DataBindingViewHolder holder, int position, List payloads)
	{
		// Uses binding variable id 61, the same id ItemViewHolder uses.
		holder.binding.setVariable(61, items.get(position));
	}

	public Object getItem(int position)
	{
		return items.get(position);
	}

	public Object getItems() {
		return items;
	}

	@Override
	public int getItemCount() {
		return items.size();
	}
}
