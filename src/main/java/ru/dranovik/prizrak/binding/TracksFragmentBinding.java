/*
 * Binds a tracks screen built from a sliding panel and three included layouts, each with its own
 * child binding. The screen holds no variables of its own. Changes reported under local ids 0–2
 * set dirty bits, and executeBindings clears the bits and runs each child's pending bindings.
 * invalidateAll and hasPendingBindings forward to the three contained children.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.moslight.ghost.R;

public class TracksFragmentBinding extends SlidingPanelBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  @Nullable
  private static final SparseIntArray VIEW_IDS;

  static {
    // Nine slots in all. include_tracks_date_selector fills slot 5 under the view in slot 1, and
    // include_map and include_tracks_panel fill slots 3 and 4 under the view in slot 2.
    INCLUDES = new ViewDataBinding.IncludedLayouts(9);
    INCLUDES.setIncludes(1, 
        new String[] {"include_tracks_date_selector"},
        new int[] {5},
        new int[] {R.layout.include_tracks_date_selector});
    INCLUDES.setIncludes(2, 
        new String[] {"include_map", "include_tracks_panel"},
        new int[] {3, 4},
        new int[] {R.layout.include_map,
        R.layout.include_tracks_panel});
    // Views without bound expressions, found by id and placed into slots 6–8.
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.pager_indicator_layout, 6);
    VIEW_IDS.put(R.id.pager_indicator, 7);
    VIEW_IDS.put(R.id.tracks_mode_button, 8);
  }

  // views
  @NonNull
  private final FrameLayout trackPanelFrame;
  @NonNull
  private final FrameLayout mapFrame;

  private long dirtyFlags = -1;

  public TracksFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9,
        INCLUDES, VIEW_IDS));
  }

  private TracksFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    // The 3 is the count of observed local fields, matching the three cases in onFieldChange.
    super(bindingComponent, root, 3
        , (ru.dranovik.prizrak.binding.CalendarBinding) bindings[5]
        , (ru.dranovik.prizrak.binding.MapScreenBinding) bindings[3]
        , (com.hrskrs.instadotlib.InstaDotView) bindings[7]
        , (android.widget.FrameLayout) bindings[6]
        , (ru.dranovik.prizrak.binding.MainTabsBinding) bindings[4]
        , (com.sothree.slidinguppanel.SlidingUpPanelLayout) bindings[2]
        , (android.widget.FrameLayout) bindings[8]
        );
    // Marks the child as contained by this binding, so the child's rebind requests are routed
    // through this binding.
    this.setContainedBinding(this.appBar);
    this.setContainedBinding(this.contentPanel);
    this.trackPanelFrame = (android.widget.FrameLayout) bindings[0];
    this.trackPanelFrame.setTag(null);
    this.mapFrame = (android.widget.FrameLayout) bindings[1];
    this.mapFrame.setTag(null);
    this.setContainedBinding(this.footer);
    this.slidingPanel.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 marks a full refresh. The children are invalidated too, so their own views rebind.
      dirtyFlags = 0x8L;
    }
    contentPanel.invalidateAll();
    footer.invalidateAll();
    appBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports pending work if this binding or any of its three children still has dirty state.
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (contentPanel.hasPendingBindings()) {
      return true;
    }
    if (footer.hasPendingBindings()) {
      return true;
    }
    if (appBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids 0, 1 and 2 set bits 0x1, 0x2 and 0x4 when the whole child object changes (field id
    // 0). Other field ids are ignored.
    switch (localFieldId) {
      case 0 :
        return onChangeTracksPanel((ru.dranovik.prizrak.binding.MainTabsBinding) object, fieldId);
      case 1 :
        return onChangeDateSelector((ru.dranovik.prizrak.binding.CalendarBinding) object, fieldId);
      case 2 :
        return onChangeMap((ru.dranovik.prizrak.binding.MapScreenBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTracksPanel(ru.dranovik.prizrak.binding.MainTabsBinding TracksPanel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDateSelector(ru.dranovik.prizrak.binding.CalendarBinding DateSelector, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeMap(ru.dranovik.prizrak.binding.MapScreenBinding Map, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are only cleared, never inspected. All view updates come from running the three
    // children's bindings.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(contentPanel);
    ViewDataBinding.executeBindingsOn(footer);
    ViewDataBinding.executeBindingsOn(appBar);
  }
}
