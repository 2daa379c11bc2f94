/*
 * Declares the views of a task list screen as public fields for direct access. These are its
 * layout sections, four RecyclerViews, a SwipeRefreshLayout and a loading container, alongside
 * protected fragment and TaskListState variables. A concrete binding passes the views to the
 * constructor in a fixed order and sets the two variables through the abstract setters.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ru.dranovik.prizrak.screens.taskmodel.TaskListState;
import ru.dranovik.prizrak.screens.settings.tasks.list.fragment.TasksListFragment;

public abstract class TasksListBinding extends ViewDataBinding {
  public final LinearLayout taskHeader;

  public final LinearLayout taskFilter;

  public final LinearLayout taskSearch;

  public final LinearLayout taskList;

  public final LinearLayout taskEmpty;

  public final LinearLayout taskFooter;

  public final RecyclerView taskRecycler;

  public final RecyclerView archiveRecycler;

  public final LinearLayout emptyContainer;

  public final RecyclerView pendingRecycler;

  public final RecyclerView completedRecycler;

  public final SwipeRefreshLayout refreshLayout;

  public final LinearLayout loadingContainer;

  /**
   * Both variables start null and are assigned only through the abstract setters that a subclass
   * implements.
   */
  protected TasksListFragment fragment;

  protected TaskListState presenter;

  /**
   * Parameters are positional, so a subclass must supply views in exactly this sequence. The local
   * field count is handed to ViewDataBinding to size its observable registrations.
   */
  protected TasksListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout taskHeader, LinearLayout taskFilter, LinearLayout taskSearch,
      LinearLayout taskList, LinearLayout taskEmpty, View textView5, LinearLayout taskFooter,
      View textView16, RecyclerView taskRecycler, RecyclerView archiveRecycler,
      LinearLayout emptyContainer, RecyclerView pendingRecycler, View textView7,
      RecyclerView completedRecycler, SwipeRefreshLayout refreshLayout,
      LinearLayout loadingContainer, View textView8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.taskHeader = taskHeader;
    this.taskFilter = taskFilter;
    this.taskSearch = taskSearch;
    this.taskList = taskList;
    this.taskEmpty = taskEmpty;
    this.taskFooter = taskFooter;
    this.taskRecycler = taskRecycler;
    this.archiveRecycler = archiveRecycler;
    this.emptyContainer = emptyContainer;
    this.pendingRecycler = pendingRecycler;
    this.completedRecycler = completedRecycler;
    this.refreshLayout = refreshLayout;
    this.loadingContainer = loadingContainer;
  }

  public abstract void setFragment(TasksListFragment fragment);

  public abstract void setPresenter(TaskListState presenter);
}
