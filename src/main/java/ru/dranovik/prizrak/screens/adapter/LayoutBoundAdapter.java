/*
 * Gives every item the one layout passed to the constructor, so all items share a single view
 * type.
 */
package ru.dranovik.prizrak.screens.adapter;

public abstract class LayoutBoundAdapter extends ItemClickAdapter {

	private final int layoutRes;

	public LayoutBoundAdapter(int layoutRes) {
		final int viewType = layoutRes;
		this.layoutRes = viewType;
	}

	@Override
	protected int getLayoutRes(int itemType) {
		return layoutRes;
	}
}
